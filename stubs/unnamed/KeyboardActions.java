package unnamed;

/** Stand-in for androidx.compose.foundation.text.KeyboardActions (onDone; the others default). */
public final class KeyboardActions {
    public final Function1 onDone;

    public KeyboardActions(Function1 onDone, int defaults) {
        this.onDone = onDone;
    }
}
