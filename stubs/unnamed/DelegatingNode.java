package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for androidx.compose.ui.node.DelegatingNode: keeps the nodes it delegates to. */
public class DelegatingNode extends ElementNode {
    public final List<Object> delegates = new ArrayList<>();

    public Object delegate(Object node) {
        delegates.add(node);
        return node;
    }
}
