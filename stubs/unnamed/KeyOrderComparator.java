package unnamed;

import java.util.Comparator;

/** Stands in for Comparator.thenBy: kind 0 breaks ties by placement order, kind 1 by node id. */
public final class KeyOrderComparator implements Comparator<BoxNode> {
    private final Comparator<BoxNode> base;
    private final int kind;

    public KeyOrderComparator(Comparator<BoxNode> base, int kind) {
        this.base = base;
        this.kind = kind;
    }

    @Override
    public int compare(BoxNode a, BoxNode b) {
        int r = base.compare(a, b);
        if (r != 0) {
            return r;
        }
        return kind == 0 ? Integer.compare(a.layoutNode.placeOrder, b.layoutNode.placeOrder) : Integer.compare(a.key, b.key);
    }
}
