package unnamed;

/** Stand-in for SizeKt (fillMaxSize/fillMaxWidth/height/width/size/widthIn/wrapContentWidth). */
public final class Sizing {
    public static final Modifier fillSize = EmptyModifier.instance.with(Modifier.FILL, 1, 1, 0, 0, 0, null);
    /** fillMaxHeight(): the base progressBar chains fillMaxWidth(fraction) on. */
    public static final Modifier widthBase = EmptyModifier.instance.with(Modifier.FILL, 0, 1, 0, 0, 0, null);
    /**
     * Both wrap elements are built alike and carry no alignment here, unlike Compose, where
     * wrapContentWidth aligns to centre or start.
     */
    public static final WrapContentElement wrapWidthCenter = new WrapContentElement(Direction.Horizontal, null, null);
    public static final WrapContentElement wrapWidthStart = new WrapContentElement(Direction.Horizontal, null, null);

    public static Modifier fillWidth(Modifier modifier, float fraction) {
        return modifier.with(Modifier.FILL, fraction, 0, 0, 0, 0, null);
    }

    public static Modifier height(Modifier modifier, float dp) {
        return modifier.with(Modifier.HEIGHT, dp, 0, 0, 0, 0, null);
    }

    public static Modifier width(Modifier modifier, float dp) {
        return modifier.with(Modifier.WIDTH, dp, 0, 0, 0, 0, null);
    }

    public static Modifier size(float dp) {
        return height(width(EmptyModifier.instance, dp), dp);
    }

    /** defaults bit 1: no minimum, bit 2: no maximum. */
    public static Modifier widthIn(Modifier modifier, float min, float max, int defaults) {
        return modifier.with(Modifier.WIDTH_IN, (defaults & 1) != 0 ? 0 : min, (defaults & 2) != 0 ? 0 : max, 0, 0, 0, null);
    }
}
