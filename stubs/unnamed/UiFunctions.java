package unnamed;

import java.util.Arrays;
import java.util.List;

/** Stand-in for Arrangement's constants, BorderKt.border, ComposableLambdaKt.composableLambda and CollectionsKt helpers. */
public final class UiFunctions {
    public static final Arrangement arrangementTop = new Arrangement(false, 0);
    public static final Arrangement arrangementCenter = new Arrangement(true, 0);
    /**
     * Built with the same arguments as arrangementTop, unlike Compose's SpaceBetween, which
     * spreads free space between children.
     */
    public static final Arrangement arrangementSpaceBetween = new Arrangement(false, 0);

    public static Modifier border(Modifier modifier, float width, long color, Shape shape) {
        return modifier.with(Modifier.BORDER, width, shape != null ? shape.radius : 0, 0, 0, color, null);
    }

    public static ComposableLambda composableLambda(int key, Object block, Composer composer) {
        return new ComposableLambda(key, block);
    }

    public static List listOf(Object[] items) {
        return Arrays.asList(items);
    }

    public static void throwIndexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }
}
