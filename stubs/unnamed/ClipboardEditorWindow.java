package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Stands in for the owner of ActionContinuation case 0: tracked items, the current item, an event sink and a scope. */
public final class ClipboardEditorWindow {
    public final HashSlots slots = new HashSlots();
    public TrackedItem currentItem;
    /** Receives (item, event kind), or null when nobody listens. */
    public Function2 eventSink;
    private final CoroutineScope scope;

    public ClipboardEditorWindow(CoroutineScope scope) {
        this.scope = scope;
    }

    public CoroutineScope getCoroutineScope() {
        return scope;
    }

    public void clearItems() {
        slots.clear();
        currentItem = null;
    }
}
