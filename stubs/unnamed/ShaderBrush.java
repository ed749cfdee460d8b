package unnamed;

import android.graphics.Shader;

/** Stands in for androidx.compose.ui.graphics.ShaderBrush: makes a shader for a packed size. */
public abstract class ShaderBrush extends Brush {
    public abstract Shader createShader(long size);
}
