package unnamed;

import java.util.Comparator;

/** Stands in for compose's UnmergedConfigComparator: orders by the traversal index attribute (0 when unset). */
public final class PriorityComparator implements Comparator<BoxNode> {
    public PriorityComparator(int kind) {
    }

    @Override
    public int compare(BoxNode a, BoxNode b) {
        return Float.compare(priority(a), priority(b));
    }

    private static float priority(BoxNode node) {
        Object value = node.state.attributes.get(Attributes.PRIORITY);
        return value == null ? 0f : ((Number) value).floatValue();
    }
}
