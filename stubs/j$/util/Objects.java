// Stand-in for java.util.Objects' null checks.
package j$.util;

/**
 * Offers only these two null checks, both handed to java.util.Objects.
 */
public final class Objects {
    public static <T> T a(T value, String message) {
        return java.util.Objects.requireNonNull(value, message);
    }

    public static <T> T requireNonNull(T value) {
        return java.util.Objects.requireNonNull(value);
    }
}
