package unnamed;

/** Stand-in for RowKt.rowMeasurePolicy. */
public final class Rows {
    public static RowMeasurePolicy rowPolicy(Arrangement arrangement, VerticalAlignment alignment, Composer composer,
            int changed) {
        // A new policy is built on every call and the composer is ignored, unlike Compose, which
        // remembers it.
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
