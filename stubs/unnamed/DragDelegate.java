package unnamed;

/** Stands in for the scrollable node's drag detector: a pressed pointer moving vertically scrolls the node's state. */
public final class DragDelegate {
    private final ScrollableNode node;
    private boolean dragging;
    private float lastY;

    public DragDelegate(int kind, ScrollableNode node) {
        this.node = node;
    }

    void handle(PointerEvent event, PointerEventPass pass) {
        if (pass != PointerEventPass.Main) {
            return;
        }
        if (!event.pressed) {
            dragging = false;
            return;
        }
        if (dragging) {
            node.state.scrollBy(lastY - event.y);
        }
        dragging = true;
        lastY = event.y;
    }

    void cancel() {
        dragging = false;
    }
}
