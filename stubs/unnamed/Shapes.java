package unnamed;

/** Stand-in for RoundedCornerShapeKt.RoundedCornerShape(dp). */
public final class Shapes {
    public static Shape rounded(float radius) {
        return new Shape(radius);
    }
}
