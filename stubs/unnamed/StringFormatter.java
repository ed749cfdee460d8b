package unnamed;

/** Stands in for outlined string-template and hashCode helpers. */
public final class StringFormatter {
    private StringFormatter() {
    }

    public static String appendTail(StringBuilder builder, String value, String tail) {
        return builder.append(value).append(tail).toString();
    }

    public static int mix(int hash, int factor, long value) {
        return (hash + Long.hashCode(value)) * factor;
    }
}
