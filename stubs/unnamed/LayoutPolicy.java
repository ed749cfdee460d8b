/*
 * Turns a column, row or box node into an Android LinearLayout or FrameLayout that lays out the
 * children, where a Compose MeasurePolicy measures and places them itself.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

/** Stand-in for androidx.compose.ui.layout.MeasurePolicy: the view group a column, row or box node becomes. */
public abstract class LayoutPolicy {
    final int orientation;
    final int gravity;
    final float spacing;
    final int childGravity;

    LayoutPolicy(int orientation, int gravity, float spacing, int childGravity) {
        this.orientation = orientation;
        this.gravity = gravity;
        this.spacing = spacing;
        this.childGravity = childGravity;
    }

    ViewGroup create(Context context) {
        if (orientation < 0) {
            return new FrameLayout(context);
        }
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(orientation);
        layout.setGravity(gravity);
        if (spacing > 0) {
            int px = Math.round(spacing * context.getResources().getDisplayMetrics().density);
            GradientDrawable gap = new GradientDrawable();
            gap.setSize(px, px);
            layout.setDividerDrawable(gap);
            layout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        }
        return layout;
    }

    static int mainAxis(Arrangement arrangement, boolean vertical) {
        if (arrangement.center) {
            return vertical ? Gravity.CENTER_VERTICAL : Gravity.CENTER_HORIZONTAL;
        }
        return vertical ? Gravity.TOP : Gravity.START;
    }
}
