package unnamed;

/**
 * Colours of the dark TV theme, packed as Compose colours (ARGB in the high 32 bits). accent and
 * textSecondary are the ones the plain-view path uses (-10035037 and -5260878).
 */
public final class Palette {
    public static final long accent = 0xFF66E0A3L << 32;
    public static final long background = 0xFF0D1411L << 32;
    public static final long danger = 0xFFFF6B6BL << 32;
    public static final long highlight = 0xFF8CC8FFL << 32;
    public static final long outline = 0xFF33413AL << 32;
    public static final long surface = 0xFF17211CL << 32;
    public static final long textPrimary = 0xFFFFFFFFL << 32;
    public static final long textSecondary = 0xFFAFB9B2L << 32;
    public static final long warning = 0xFFFFC14DL << 32;

    private Palette() {
    }
}
