package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Stand-in for ComposedModifierKt.materializeModifier and CanvasKt.Canvas. */
public final class ComposeHelpers {
    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** A view of the modifier's size; draw gets a Canvas of exactly that size. */
    public static void canvas(Modifier modifier, Function1 draw, Composer composer, int changed) {
        composer.attach(new View(composer.context) {
            @Override
            protected void onDraw(Canvas canvas) {
                if (getWidth() > 0 && getHeight() > 0) {
                    Bitmap layer = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
                    draw.invoke(new Canvas(layer));
                    canvas.drawBitmap(layer, 0, 0, null);
                }
            }
        }, modifier);
    }
}
