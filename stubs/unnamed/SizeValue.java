package unnamed;

/** Stands in for androidx.compose.ui.geometry.Size (packed width/height). */
public final class SizeValue {
    public final long value;

    public SizeValue(long value) {
        this.value = value;
    }

    public static boolean sameSize(long a, long b) {
        return a == b;
    }
}
