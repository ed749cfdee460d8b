package unnamed;

/** Stands in for a cache's configuration: the number of entries it keeps. */
public final class CacheConfig {
    public final int capacity;

    public CacheConfig(int capacity) {
        this.capacity = capacity;
    }
}
