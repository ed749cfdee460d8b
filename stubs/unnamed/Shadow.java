package unnamed;

/** Stands in for androidx.compose.ui.graphics.Shadow (colour, packed offset, blur radius). */
public final class Shadow {
    public static final Shadow NONE = new Shadow(0xFF000000L << 32, 0L, 0f);
    public final long color;
    public final long offset;
    public final float radius;

    public Shadow(long color, long offset, float radius) {
        this.color = color;
        this.offset = offset;
        this.radius = radius;
    }

    @Override
    public boolean equals(Object o) {
        // Float.compare makes NaN radii match and -0f differ from 0f, unlike Compose's plain float
        // comparison.
        return o instanceof Shadow && ((Shadow) o).color == color && ((Shadow) o).offset == offset
                && Float.compare(((Shadow) o).radius, radius) == 0;
    }

    @Override
    public int hashCode() {
        return (Long.hashCode(color) * 31 + Long.hashCode(offset)) * 31 + Float.hashCode(radius);
    }
}
