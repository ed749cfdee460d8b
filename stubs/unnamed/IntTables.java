package unnamed;

/** Stands in for androidx.collection's shared empty int array. */
public final class IntTables {
    private IntTables() {
    }

    public static final int[] EMPTY = new int[0];
}
