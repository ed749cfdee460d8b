package unnamed;

import android.widget.LinearLayout;

/** Stand-in for RowKt's row MeasurePolicy: a horizontal LinearLayout. */
public final class RowMeasurePolicy extends LayoutPolicy {
    RowMeasurePolicy(Arrangement arrangement, VerticalAlignment alignment) {
        super(LinearLayout.HORIZONTAL, mainAxis(arrangement, false) | alignment.gravity, arrangement.spacing, 0);
    }
}
