package unnamed;

/** Stand-in for androidx.compose.foundation.layout.LayoutWeightElement (RowScope/ColumnScope.weight). */
public final class LayoutWeight extends Modifier {
    public LayoutWeight(float weight, boolean fill) {
        super(null, WEIGHT, weight, fill ? 1 : 0, 0, 0, 0, null);
    }
}
