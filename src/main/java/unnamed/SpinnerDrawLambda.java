/*
 * Paints the spinner into whatever area the canvas clip allows, scaling the ring width to that
 * area.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import kotlin.Unit;

/** Draws the loading spinner (kind 23): a three-quarter accent ring on a faint full ring. */
public final class SpinnerDrawLambda implements Function1 {
    public final int kind;

    public SpinnerDrawLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Canvas canvas = (Canvas) value;
        RectF bounds = new RectF(canvas.getClipBounds());
        // The stroke is a ninth of the width, so 90 px gives 10, and widths below 1 are treated as
        // 1. Insetting by half the stroke keeps the stroked ring inside the bounds.
        float stroke = Math.max(bounds.width(), 1.0F) / 9.0F;
        bounds.inset(stroke / 2.0F, stroke / 2.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        // Takes the upper 32 bits of the packed long colour as the ARGB int that Paint expects.
        paint.setColor((int) (Palette.outline >>> 32));
        canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
        paint.setColor((int) (Palette.accent >>> 32));
        // Minus 90 degrees is the top, so the accent arc runs clockwise from 12 o'clock to 9
        // o'clock.
        canvas.drawArc(bounds, -90.0F, 270.0F, false, paint);
        return Unit.INSTANCE;
    }
}
