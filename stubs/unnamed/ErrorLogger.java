package unnamed;

/** Stand-in for the outlined Kotlin `throw IllegalArgumentException(message + value)` helpers. */
public final class ErrorLogger {
    private ErrorLogger() {
    }

    public static void report(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
