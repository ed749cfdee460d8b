package unnamed;

/** Stand-in for kotlin.text.StringsKt (isBlank, repeat). */
public final class Strings {
    private Strings() {
    }

    public static boolean isBlank(String text) {
        return StringUtils.isBlank(text);
    }

    public static String repeat(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + '.');
        }
        return text.repeat(count);
    }
}
