package unnamed;

/** Stand-in for ColumnKt.columnMeasurePolicy. */
public final class Columns {
    public static ColumnMeasurePolicy columnPolicy(Arrangement arrangement, HorizontalAlignment alignment, Composer composer,
            int changed) {
        // Never remembered, unlike ColumnKt.
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
