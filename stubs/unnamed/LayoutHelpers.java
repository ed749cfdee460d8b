package unnamed;

/** Stand-in for the Updater compositeKeyHash block and RowScope/ColumnScope.weight. */
public final class LayoutHelpers {
    public static void updateCompositeKeyHash(int hash, Composer composer, ComposeLambda setter, Composer target) {
    }

    public static Modifier weight(float weight) {
        return new LayoutWeight(weight, true);
    }
}
