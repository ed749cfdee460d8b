package unnamed;

/** Stands in for kotlin.SynchronizedLazyImpl: the initializer runs once, on the first getValue(). */
public final class Lazy {
    private Callback initializer;
    private Object value;

    public Lazy(Callback initializer) {
        this.initializer = initializer;
    }

    public synchronized Object getValue() {
        if (initializer != null) {
            value = initializer.invoke();
            initializer = null;
        }
        return value;
    }
}
