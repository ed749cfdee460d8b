package unnamed;

import java.util.List;

/** Stands in for kotlin.Pair&lt;Rect, MutableList&lt;SemanticsNode&gt;&gt;: a row's span and its boxes. */
public final class RectGroup {
    public final Rect rect;
    public final List boxes;

    public RectGroup(Rect rect, List boxes) {
        this.rect = rect;
        this.boxes = boxes;
    }
}
