package unnamed;

/** Stands in for androidx.compose.ui.graphics.BlockGraphicsLayerModifier: the node holding the layer block. */
public final class ShadowNode extends ElementNode {
    public ShadowAction action;

    public ShadowNode(ShadowAction action) {
        this.action = action;
    }
}
