package unnamed;

import android.view.Gravity;

/** Stand-in for ComposeUiNode.Companion's setters and the Alignment constants PairingScreensKt reads. */
public final class ComposeUi {
    public static final ComposeLambda setMeasurePolicy = new ComposeLambda(0, 1);
    /**
     * Kinds 2 and 3 change nothing in Composer.setNode, unlike Compose, whose setters store the
     * composition locals and the key hash on the node.
     */
    public static final ComposeLambda setLocalMap = new ComposeLambda(0, 2);
    public static final ComposeLambda setCompositeKeyHash = new ComposeLambda(0, 3);
    public static final ComposeLambda setModifier = new ComposeLambda(0, 4);
    public static final Object boxCenter = Gravity.CENTER;
    public static final Object boxTopStart = Gravity.TOP | Gravity.START;
    public static final HorizontalAlignment columnStart = new HorizontalAlignment(Gravity.START);
    public static final HorizontalAlignment columnCenter = new HorizontalAlignment(Gravity.CENTER_HORIZONTAL);
    public static final HorizontalAlignment columnEnd = new HorizontalAlignment(Gravity.END);
    public static final VerticalAlignment rowTop = new VerticalAlignment(Gravity.TOP);
    public static final VerticalAlignment rowCenter = new VerticalAlignment(Gravity.CENTER_VERTICAL);
}
