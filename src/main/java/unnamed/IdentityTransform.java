package unnamed;

public final class IdentityTransform extends Continuation2 {
    public IdentityTransform(Slot slot, CoroutineContextHolder coroutineContextHolder) {
        super(slot, coroutineContextHolder);
    }

    @Override
    public final Object transform(Object outcome) {
        ResultThrower.throwOnFailure(outcome);
        return outcome;
    }
}
