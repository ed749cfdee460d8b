package unnamed;

/** Stand-in for androidx.compose.foundation.layout.WrapContentElement (views wrap their content already). */
public final class WrapContentElement extends Modifier {
    public WrapContentElement(Direction direction, Object alignmentCallback, Object alignment) {
        super(null, 0, 0, 0, 0, 0, 0, null);
    }
}
