package unnamed;

/** Stand-in for androidx.compose.foundation.text.KeyboardActions (onDone; the others default). */
public final class KeyboardActions {
    public final Callback1 onDone;

    public KeyboardActions(Callback1 onDone, int defaults) {
        this.onDone = onDone;
    }
}
