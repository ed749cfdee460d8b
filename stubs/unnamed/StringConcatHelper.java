package unnamed;

/** Stand-in for an outlined Kotlin string template (prefix + number + suffix). */
public final class StringConcatHelper {
    private StringConcatHelper() {
    }

    public static String wrapNumber(int number, String prefix, String suffix) {
        return prefix + number + suffix;
    }
}
