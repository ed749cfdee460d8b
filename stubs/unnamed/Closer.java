package unnamed;

/** Stand-in for kotlin.io.CloseableKt.closeFinally. */
public final class Closer {
    private Closer() {
    }

    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            if (cause == null) {
                // Wraps the failure, while closeFinally rethrows it unwrapped.
                throw new RuntimeException(t);
            }
            cause.addSuppressed(t);
        }
    }
}
