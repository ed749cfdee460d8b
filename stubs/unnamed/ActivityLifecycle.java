package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for androidx.lifecycle.Lifecycle: holds the activity's scope and cancels it when destroyed. */
public final class ActivityLifecycle {
    public final AtomicHolder scopeHolder = new AtomicHolder();
    public volatile boolean destroyed;

    public void destroy() {
        destroyed = true;
        Object scope = ((AtomicReference<?>) scopeHolder.reference).get();
        if (scope instanceof LifecycleScope) {
            ((LifecycleScope) scope).register();
        }
    }
}
