package unnamed;

/** Stand-in for kotlin.text.StringsKt.regionMatches. */
public final class StringPrefixMatcher {
    private StringPrefixMatcher() {
    }

    public static boolean startsWith(String text, int offset, String other, int otherOffset, int length, boolean ignoreCase) {
        return text.regionMatches(ignoreCase, offset, other, otherOffset, length);
    }
}
