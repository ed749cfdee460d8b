package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx.compose.ui.semantics.SemanticsNode: id, layout node, config, bounds in window and children. */
public final class BoxNode {
    public final int key;
    public final BoxLayout layoutNode;
    public final NodeState state = new NodeState();
    public final List<BoxNode> children = new ArrayList<>();
    /**
     * Fixed at construction; SemanticsNode derives bounds from its live layout.
     */
    private final Rect bounds;

    public BoxNode(int key, BoxLayout layoutNode, Rect bounds) {
        this.key = key;
        this.layoutNode = layoutNode;
        this.bounds = bounds;
    }

    public Rect bounds() {
        return bounds;
    }

    public static List childrenOf(int mask, BoxNode node) {
        return node.children;
    }
}
