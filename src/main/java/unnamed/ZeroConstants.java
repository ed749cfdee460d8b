/*
 * Exposes one int constant, set to 0 in the static initializer.
 */
package unnamed;

public abstract class ZeroConstants {
    public static final int NONE;

    static {
        NONE = 0;
    }
}
