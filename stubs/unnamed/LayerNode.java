package unnamed;

/** Stands in for androidx.compose.ui.node.OwnedLayer and its layer block: the shadow properties the block sets. */
public final class LayerNode {
    public ShadowAction block;
    public float shadowElevation;
    public Shape shape;
    public boolean clip;
    public long ambientColor;
    public long spotColor;

    public void updateLayer(ShadowAction action, boolean force) {
        if (force || action != block) {
            block = action;
            action.applyTo(this);
        }
    }
}
