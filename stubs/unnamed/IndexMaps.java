package unnamed;

/** Stands in for androidx.collection.IntObjectMapKt's empty map. */
public final class IndexMaps {
    private IndexMaps() {
    }

    public static final IndexMap EMPTY = new IndexMap();
}
