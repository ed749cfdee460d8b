package unnamed;

/** Stands in for a semantics node's LayoutNode: its layout direction and placement order. */
public final class BoxLayout {
    public final LayoutDirection direction;
    public final int placeOrder;

    public BoxLayout(LayoutDirection direction, int placeOrder) {
        this.direction = direction;
        this.placeOrder = placeOrder;
    }
}
