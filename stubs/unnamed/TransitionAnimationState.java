package unnamed;

/** Stand-in for InfiniteTransition.TransitionAnimationState: its value stays at the initial value. */
public final class TransitionAnimationState {
    public final SnapshotState valueState;

    public TransitionAnimationState(InfiniteTransition transition, Float initial, Float target, InfiniteRepeatable spec) {
        this.valueState = StateFactory.mutableStateOf(initial);
    }

    /** updateValues: with a static animation the value is the initial value. */
    void update(Object initial, Object target, InfiniteRepeatable spec) {
        valueState.setValue(initial);
    }
}
