package unnamed;

/**
 * Stands in for two merged things: androidx.compose.ui.graphics.drawscope.DrawStyle (the draw-style base; see StyleDefaults.FILL
 * and StrokeStyle) and the flow-slot NONE symbol (PLACEHOLDER).
 */
public class Style {
    public static final Object PLACEHOLDER = new Object();

    protected Style() {
    }

}
