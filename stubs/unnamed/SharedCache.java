package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** Stands in for a shared LRU cache: keeps at most the configured number of entries, dropping the least recently used. */
public final class SharedCache extends LinkedHashMap<Object, Object> {
    private final int capacity;

    public SharedCache(CacheConfig config) {
        super(16, 0.75f, true);
        capacity = config.capacity;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > capacity;
    }
}
