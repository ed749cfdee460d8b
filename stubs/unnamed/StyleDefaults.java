package unnamed;

/** Stands in for androidx.compose.ui.graphics.drawscope.Fill. */
public final class StyleDefaults {
    private StyleDefaults() {
    }

    public static final Style FILL = new Style();
}
