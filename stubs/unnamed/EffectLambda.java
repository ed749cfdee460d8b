package unnamed;

import kotlin.Unit;

/**
 * Stand-in for animateValue's DisposableEffect lambda (kind 11: adds the animation to the transition and returns the
 * onDispose callback, kind 12: that callback, which removes it).
 */
public final class EffectLambda implements Function1, Callback {
    private final int kind;
    private final InfiniteTransition transition;
    private final TransitionAnimationState state;

    public EffectLambda(int kind, InfiniteTransition transition, TransitionAnimationState state) {
        this.kind = kind;
        this.transition = transition;
        this.state = state;
    }

    @Override
    public Object invoke(Object scope) {
        transition.animations.add(state);
        return new EffectLambda(12, transition, state);
    }

    @Override
    public Object invoke() {
        transition.animations.remove(state);
        return Unit.INSTANCE;
    }
}
