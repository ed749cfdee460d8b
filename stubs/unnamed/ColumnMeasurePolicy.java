package unnamed;

import android.widget.LinearLayout;

/** Stand-in for ColumnKt's column MeasurePolicy: a vertical LinearLayout. */
public final class ColumnMeasurePolicy extends LayoutPolicy {
    ColumnMeasurePolicy(Arrangement arrangement, HorizontalAlignment alignment) {
        super(LinearLayout.VERTICAL, mainAxis(arrangement, true) | alignment.gravity, arrangement.spacing, 0);
    }
}
