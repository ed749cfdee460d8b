package unnamed;

/** Stands in for androidx.compose.ui.graphics.drawscope.Stroke (cap and join use compose's 0/1/2 codes). */
public final class StrokeStyle extends Style {
    public final float width;
    public final float miter;
    public final int cap;
    public final int join;

    public StrokeStyle(float width, float miter, int cap, int join) {
        this.width = width;
        this.miter = miter;
        this.cap = cap;
        this.join = join;
    }

    /**
     * Unlike Compose's Stroke, no path effect is kept or compared.
     */
    @Override
    public boolean equals(Object o) {
        return o instanceof StrokeStyle && ((StrokeStyle) o).width == width && ((StrokeStyle) o).miter == miter
                && ((StrokeStyle) o).cap == cap && ((StrokeStyle) o).join == join;
    }

    @Override
    public int hashCode() {
        return ((Float.hashCode(width) * 31 + Float.hashCode(miter)) * 31 + cap) * 31 + join;
    }
}
