package unnamed;

/** Stands in for PaintWrapper's lazy shader lambda: the brush's shader for the size. */
public final class ShaderFactory implements Callback {
    private final Brush brush;
    private final long size;

    public ShaderFactory(Brush brush, long size) {
        this.brush = brush;
        this.size = size;
    }

    @Override
    public Object invoke() {
        return ((ShaderBrush) brush).createShader(size);
    }
}
