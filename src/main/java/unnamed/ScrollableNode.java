/*
 * A node that handles drags through a single DragHandler, which it creates in its constructor and
 * delegates to. It also records focus and widens its touch area. Pointer events and cancellations
 * go to that handler. Density and view-configuration changes both cancel any pointer input in
 * progress.
 */
package unnamed;

public final class ScrollableNode extends DelegatingNode
        implements PointerInputModifier, ScrollHost, FocusTarget {
    public ScrollState state;
    public final DragHandler dragHandler;
    public boolean focused;

    public ScrollableNode(ScrollState state) {
        this.state = state;
        // The DragDelegate gets a reference back to this node.
        DragDelegate handler = new DragDelegate(2, this);
        DragHandler node = new DragHandler(
                null,
                null,
                handler
        );
        delegate(node);
        this.dragHandler = node;
    }

    @Override
    public final void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pass, long bounds) {
        this.dragHandler.onPointerEvent(pointerEvent, pass, bounds);
    }

    @Override
    public final void onFocusEvent(FocusState focusState) {
        // The flag follows each focus event, so it always reflects the latest focus state.
        this.focused = focusState.isFocused();
    }

    @Override
    public final boolean interceptsOutOfBounds() {
        return false;
    }

    @Override
    public final void onDensityChange() {
        // Cancelling means a gesture measured with the old density does not continue.
        onCancelPointerInput();
    }

    @Override
    public final void onCancelPointerInput() {
        this.dragHandler.onCancelPointerInput();
    }

    @Override
    public final boolean sharesPointerInput() {
        return false;
    }

    @Override
    public final void onViewConfigurationChange() {
        onCancelPointerInput();
    }

    /**
     * Requires an attached layout node. It converts 10, 40, 10 and 40 to pixels through the
     * coordinator and packs them in that argument order.
     */
    @Override
    public final long touchBoundsExpansion() {
        LayoutCoordinates coordinates = Nodes.requireLayoutNode(this).coordinator;
        return Insets.pack(coordinates.toPx(10.0f), coordinates.toPx(40.0f), coordinates.toPx(10.0f), coordinates.toPx(40.0f));
    }
}
