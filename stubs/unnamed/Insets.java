package unnamed;

/** Stands in for androidx.compose.ui.node.TouchBoundsExpansion: four 16-bit pixel values (start, top, end, bottom) in one long. */
public final class Insets {
    private Insets() {
    }

    public static long pack(int start, int top, int end, int bottom) {
        return ((long) (start & 0xffff) << 48) | ((long) (top & 0xffff) << 32) | ((long) (end & 0xffff) << 16) | (bottom & 0xffff);
    }
}
