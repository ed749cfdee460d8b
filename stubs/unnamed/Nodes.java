package unnamed;

/** Stands in for androidx.compose.ui.node.DelegatableNodeKt.requireLayoutNode/requireCoordinator. */
public final class Nodes {
    private Nodes() {
    }

    public static LayoutNode requireLayoutNode(ElementNode node) {
        if (node.layoutNode == null) {
            throw new IllegalStateException("Cannot obtain node coordinator. Is the Modifier.Node attached?");
        }
        return node.layoutNode;
    }

    /**
     * Ignores kind and returns the layout node's one coordinator, where Compose uses kind to pick
     * the node's own coordinator.
     */
    public static LayoutCoordinates requireCoordinator(ElementNode node, int kind) {
        return requireLayoutNode(node).coordinator;
    }
}
