package unnamed;

/** Stands in for ShadowGraphicsLayerElement's graphicsLayer block: elevation 3 dp, shape, clip and both shadow colours. */
public final class ShadowAction {
    private final ShadowGraphicsLayerElement element;

    public ShadowAction(int kind, ShadowGraphicsLayerElement element) {
        this.element = element;
    }

    void applyTo(LayerNode layer) {
        layer.shadowElevation = 3.0f;
        layer.shape = element.shape;
        layer.clip = element.clip;
        layer.ambientColor = element.ambientColor;
        layer.spotColor = element.spotColor;
    }
}
