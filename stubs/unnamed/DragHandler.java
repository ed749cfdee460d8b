package unnamed;

/** Stands in for androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl(key1, key2, handler). */
public final class DragHandler {
    private final DragDelegate handler;

    public DragHandler(Object key1, Object key2, DragDelegate handler) {
        this.handler = handler;
    }

    /**
     * bounds is dropped here, where Compose keeps it as the handler's size.
     */
    public void onPointerEvent(PointerEvent event, PointerEventPass pass, long bounds) {
        handler.handle(event, pass);
    }

    public void onCancelPointerInput() {
        handler.cancel();
    }
}
