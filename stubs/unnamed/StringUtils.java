package unnamed;

/** Stand-in for kotlin.text.StringsKt (take, drop, isBlank, trim, repeat). */
public final class StringUtils {
    private StringUtils() {
    }

    public static String take(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(0, Math.min(n, text.length()));
    }

    public static String drop(String text, int n) {
        if (n < 0) {
            throw new IllegalArgumentException("Requested character count " + n + " is less than zero.");
        }
        return text.substring(Math.min(n, text.length()));
    }

    /**
     * Java's isWhitespace does not count no-break spaces as Kotlin's does, so these are not blank
     * here and trim below keeps them.
     */
    public static boolean isBlank(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (!Character.isWhitespace(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public static CharSequence trim(String text) {
        int start = 0;
        int end = text.length();
        while (start < end && Character.isWhitespace(text.charAt(start))) {
            start++;
        }
        while (end > start && Character.isWhitespace(text.charAt(end - 1))) {
            end--;
        }
        return text.subSequence(start, end);
    }

    public static String repeat(String text, int count) {
        if (count < 0) {
            throw new IllegalArgumentException("Count 'n' must be non-negative, but was " + count + '.');
        }
        return text.repeat(count);
    }
}
