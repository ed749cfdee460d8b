package unnamed;

/** Stands in for androidx.compose.ui.node.LayoutNode (its outer coordinator). */
public final class LayoutNode {
    public final LayoutCoordinates coordinator;

    public LayoutNode(LayoutCoordinates coordinator) {
        this.coordinator = coordinator;
    }
}
