/*
 * Raises IllegalArgumentException with the given message; the method never returns normally.
 */
package unnamed;

public abstract class Checks {
    public static final void fail(String message) {
        throw new IllegalArgumentException(message);
    }
}
