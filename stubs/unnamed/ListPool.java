package unnamed;

/** Stands in for the pool of reusable lists compose's semantics sort keeps (only its capacity is set here). */
public final class ListPool {
    public final int capacity;

    public ListPool(int capacity) {
        this.capacity = capacity;
    }
}
