package unnamed;

import android.graphics.drawable.GradientDrawable;

/** Stand-in for androidx.compose.ui.graphics.Shape (a rounded rectangle of radius dp). */
public final class Shape {
    /**
     * Compose's Shape is an interface that makes an outline; here a shape is only this one radius.
     */
    public final float radius;

    Shape(float radius) {
        this.radius = radius;
    }

    static GradientDrawable drawable(long fill, int strokePx, long stroke, float radiusPx) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(ComposeUtils.argb(fill));
        if (strokePx > 0) {
            d.setStroke(strokePx, ComposeUtils.argb(stroke));
        }
        d.setCornerRadius(radiusPx);
        return d;
    }
}
