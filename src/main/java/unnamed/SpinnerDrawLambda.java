package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

/** Draws the loading spinner (kind 23): a three-quarter accent ring on a faint full ring. */
public final class SpinnerDrawLambda implements Callback1 {
    public final int kind;

    public SpinnerDrawLambda(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        Canvas canvas = (Canvas) value;
        float stroke = Math.max(canvas.getWidth(), 1) / 9.0F;
        RectF bounds = new RectF(stroke / 2.0F, stroke / 2.0F, canvas.getWidth() - stroke / 2.0F,
                canvas.getHeight() - stroke / 2.0F);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor((int) (Palette.outline >>> 32));
        canvas.drawArc(bounds, 0.0F, 360.0F, false, paint);
        paint.setColor((int) (Palette.accent >>> 32));
        canvas.drawArc(bounds, -90.0F, 270.0F, false, paint);
        return UnitValue.instance;
    }
}
