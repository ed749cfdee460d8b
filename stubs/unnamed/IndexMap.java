package unnamed;

import java.util.HashMap;

/** Stands in for androidx.collection.MutableIntObjectMap. */
public final class IndexMap {
    private final HashMap<Integer, Object> map = new HashMap<>();

    public Object get(int key) {
        return map.get(key);
    }

    public void put(int key, Object value) {
        map.put(key, value);
    }
}
