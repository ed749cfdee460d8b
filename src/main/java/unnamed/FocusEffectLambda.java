package unnamed;

import kotlin.Unit;

/**
 * Effect that moves focus to a requester when it enters composition: kind 1 a keypad key, 2 the
 * server address field, 3 an action button.
 */
public final class FocusEffectLambda implements SuspendCallback {
    public final FocusRequester focusRequester;
    public final Object continuation;
    public final int kind;

    public FocusEffectLambda(FocusRequester focusRequester, Object continuation, int kind) {
        this.focusRequester = focusRequester;
        this.continuation = continuation;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        this.focusRequester.requestFocus();
        return Unit.INSTANCE;
    }
}
