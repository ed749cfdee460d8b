package unnamed;

/** Stands in for androidx.compose.ui.graphics.Color (sRGB: ARGB in the high 32 bits). */
public final class ColorValue {
    public final long value;

    public ColorValue(long value) {
        this.value = value;
    }

    public static boolean sameColor(long a, long b) {
        return a == b;
    }

    public static String toText(long value) {
        // Assumes sRGB; Color.toString also handles other colour spaces.
        int argb = Colors.toArgb(value);
        return "Color(" + ((argb >> 16 & 0xff) / 255f) + ", " + ((argb >> 8 & 0xff) / 255f) + ", " + ((argb & 0xff) / 255f)
                + ", " + ((argb >>> 24) / 255f) + ", sRGB IEC61966-2.1)";
    }
}
