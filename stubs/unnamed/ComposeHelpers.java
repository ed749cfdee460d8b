package unnamed;

import android.graphics.Canvas;
import android.view.View;
import java.util.Objects;

/** Stand-in for Intrinsics.areEqual, ComposedModifierKt.materializeModifier and CanvasKt.Canvas. */
public final class ComposeHelpers {
    private ComposeHelpers() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static Modifier materialize(Composer composer, Modifier modifier) {
        return modifier;
    }

    /** A view of the modifier's size whose onDraw hands its clipped Canvas to draw. */
    public static void canvas(Modifier modifier, Callback1 draw, Composer composer, int changed) {
        composer.attach(new View(composer.context) {
            @Override
            protected void onDraw(Canvas canvas) {
                canvas.save();
                canvas.clipRect(0, 0, getWidth(), getHeight());
                draw.invoke(canvas);
                canvas.restore();
            }
        }, modifier);
    }
}
