package unnamed;

/** Stand-in for androidx.compose.material3.ColorScheme (darkColorScheme's colours in parameter order). */
public final class ColorScheme {
    static final ColorScheme DEFAULT = new ColorScheme(new long[]{0xFF80CBC4L << 32, 0xFF000000L << 32, 0, 0, 0, 0, 0, 0,
            0xFF121212L << 32, 0xFFFFFFFFL << 32, 0xFF1E1E1EL << 32, 0, 0, 0, 0, 0, 0xFF888888L << 32});
    /**
     * Holds 17 colours only; material3's ColorScheme has more roles.
     */
    private final long[] colors;

    ColorScheme(long[] colors) {
        this.colors = colors;
    }

    long primary() {
        return colors[0];
    }

    long onPrimary() {
        return colors[1];
    }

    long background() {
        return colors[8];
    }

    long onBackground() {
        return colors[9];
    }

    long outline() {
        return colors[16];
    }
}
