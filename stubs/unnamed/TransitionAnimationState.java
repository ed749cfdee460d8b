package unnamed;

/** Stand-in for InfiniteTransition.TransitionAnimationState: its value stays at the initial value. */
public final class TransitionAnimationState {
    public final SnapshotState valueState;
    Object initial;
    Object target;
    InfiniteRepeatable spec;

    public TransitionAnimationState(InfiniteTransition transition, Float initial, Float target, InfiniteRepeatable spec) {
        this.valueState = StateFactory.mutableStateOf(initial);
        update(initial, target, spec);
    }

    void update(Object initial, Object target, InfiniteRepeatable spec) {
        this.initial = initial;
        this.target = target;
        this.spec = spec;
        valueState.setValue(initial);
    }
}
