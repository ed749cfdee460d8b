/*
 * A continuation step that hands each outcome to ResultThrower.throwOnFailure, which may throw,
 * and otherwise returns the outcome unchanged.
 */
package unnamed;

public final class IdentityTransform extends ContinuationImpl {
    public IdentityTransform(Slot slot, CoroutineContextHolder coroutineContextHolder) {
        super(slot, coroutineContextHolder);
    }

    @Override
    public final Object transform(Object outcome) {
        ResultThrower.throwOnFailure(outcome);
        return outcome;
    }
}
