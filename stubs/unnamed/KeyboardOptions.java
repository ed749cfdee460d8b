package unnamed;

/** Stand-in for androidx.compose.foundation.text.KeyboardOptions (the one use: a URI keyboard with a Done action). */
public final class KeyboardOptions {
    public KeyboardOptions(int defaults) {
    }
}
