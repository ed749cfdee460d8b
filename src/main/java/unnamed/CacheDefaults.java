/*
 * Holds one cache instance, built when the class loads and shared by all callers.
 */
package unnamed;

public abstract class CacheDefaults {
    public static final SharedCache sharedCache = new SharedCache(new CacheConfig(13));
}
