package unnamed;

/** Stand-in for androidx.compose.runtime.Updater.set: applies a ComposeUi setter to the node being built. */
public final class Updater {
    public static void set(ComposeLambda setter, Composer composer, Object value) {
        setter.invoke(composer, value);
    }

    public static void finishCompositeKeyHash(Composer composer) {
    }
}
