package unnamed;

import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.Shader;

/** Stands in for androidx.compose.ui.graphics.AndroidPaint around the text paint; modes use compose's codes. */
public final class PaintHolder {
    public final Paint paint;
    public Shader shader;

    public PaintHolder(PaintWrapper paint) {
        this.paint = paint;
    }

    /**
     * Calls Paint.setBlendMode, an API 29 method; Compose's AndroidPaint uses PorterDuff modes on
     * older versions.
     */
    public void setPaintMode(int blendMode) {
        paint.setBlendMode(BlendMode.values()[blendMode]);
    }

    public void setStyle(int style) {
        paint.setStyle(style == 1 ? Paint.Style.STROKE : Paint.Style.FILL);
    }

    public void setStrokeJoin(int join) {
        paint.setStrokeJoin(join == 1 ? Paint.Join.ROUND : join == 2 ? Paint.Join.BEVEL : Paint.Join.MITER);
    }

    public void setStrokeCap(int cap) {
        paint.setStrokeCap(cap == 1 ? Paint.Cap.ROUND : cap == 2 ? Paint.Cap.SQUARE : Paint.Cap.BUTT);
    }
}
