package unnamed;

import kotlin.Unit;

/** Stand-in for the SideEffect lambda of animateValue: pushes the current range and spec into the animation state. */
public final class AnimationUpdateLambda implements Callback {
    private final Float initial;
    private final TransitionAnimationState state;
    private final Float target;
    private final InfiniteRepeatable spec;

    public AnimationUpdateLambda(Float initial, TransitionAnimationState state, Float target, InfiniteRepeatable spec) {
        this.initial = initial;
        this.state = state;
        this.target = target;
        this.spec = spec;
    }

    @Override
    public Object invoke() {
        state.update(initial, target, spec);
        return Unit.INSTANCE;
    }
}
