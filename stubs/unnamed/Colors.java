package unnamed;

/** Stands in for androidx.compose.ui.graphics.ColorKt.toArgb (sRGB colours). */
public final class Colors {
    private Colors() {
    }

    public static int toArgb(long color) {
        return (int) (color >>> 32);
    }
}
