package unnamed;

import android.widget.FrameLayout;

/** Stand-in for BoxKt: maybeCachedBoxMeasurePolicy and the empty Box(modifier). */
public final class Boxes {
    /**
     * propagateMinConstraints is ignored, unlike BoxKt.
     */
    public static BoxMeasurePolicy boxPolicy(Object alignment, boolean propagateMinConstraints) {
        return new BoxMeasurePolicy((Integer) alignment);
    }

    public static void box(Modifier modifier, Composer composer, int changed) {
        composer.attach(new FrameLayout(composer.context), modifier);
    }
}
