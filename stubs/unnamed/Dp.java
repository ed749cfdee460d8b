package unnamed;

/** Stands in for androidx.compose.ui.unit.Dp (equals and toString of the float value). */
public final class Dp {
    private Dp() {
    }

    public static boolean equalsDp(float a, float b) {
        return Float.compare(a, b) == 0;
    }

    public static String toString(float value) {
        return Float.isNaN(value) ? "Dp.Unspecified" : value + ".dp";
    }
}
