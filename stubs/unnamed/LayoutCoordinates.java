package unnamed;

/** Stands in for androidx.compose.ui.node.NodeCoordinator: its density (dp to px) and its graphics layer. */
public final class LayoutCoordinates {
    public final float density;
    public LayerNode layer;

    public LayoutCoordinates(float density, LayerNode layer) {
        this.density = density;
        this.layer = layer;
    }

    public int toPx(float dp) {
        return Math.round(dp * density);
    }
}
