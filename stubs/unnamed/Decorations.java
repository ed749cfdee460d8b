package unnamed;

/** Stand-in for BackgroundKt.background and SaverKt.autoSaver. */
public final class Decorations {
    public static final Object autoSaver = new Object();

    public static Modifier background(Modifier modifier, long color, Shape shape) {
        // Keeps only the shape's radius, where Compose draws any Shape's outline.
        return modifier.with(Modifier.BACKGROUND, shape != null ? shape.radius : 0, 0, 0, 0, color, null);
    }
}
