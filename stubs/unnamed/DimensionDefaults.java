package unnamed;

/** Stands in for Orientation.Horizontal read through its companion. */
public final class DimensionDefaults {
    private DimensionDefaults() {
    }

    public static final Dimension HORIZONTAL = Dimension.HORIZONTAL;
}
