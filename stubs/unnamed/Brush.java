package unnamed;

/** Stands in for androidx.compose.ui.graphics.Brush (SolidColor and ShaderBrush extend it). */
public abstract class Brush {
    public Brush() {
    }
}
