package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Stand-in for the AtomicReference box of androidx Lifecycle.internalScopeRef. */
public final class AtomicHolder {
    public final Object reference = new AtomicReference<Object>();
}
