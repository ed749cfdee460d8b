package unnamed;

import java.util.Comparator;

/**
 * Stands in for compose's bounds comparators: START orders boxes from the right edge (right-to-left layouts, RtlBoundsComparator),
 * END from the left edge (LtrBoundsComparator); BY_POSITION orders row groups top to bottom (TopBottomBoundsComparator).
 */
public final class SortKey implements Comparator<BoxNode> {
    public static final SortKey START = new SortKey(true);
    public static final SortKey END = new SortKey(false);
    public static final Comparator<RectGroup> BY_POSITION = (a, b) -> {
        int r = Float.compare(a.rect.top, b.rect.top);
        return r != 0 ? r : Float.compare(a.rect.bottom, b.rect.bottom);
    };

    private final boolean fromRight;

    private SortKey(boolean fromRight) {
        this.fromRight = fromRight;
    }

    @Override
    public int compare(BoxNode a, BoxNode b) {
        Rect x = a.bounds();
        Rect y = b.bounds();
        int r = fromRight ? Float.compare(y.right, x.right) : Float.compare(x.left, y.left);
        if (r == 0) r = Float.compare(x.top, y.top);
        if (r == 0) r = Float.compare(x.bottom, y.bottom);
        if (r == 0) r = fromRight ? Float.compare(y.left, x.left) : Float.compare(x.right, y.right);
        return r;
    }
}
