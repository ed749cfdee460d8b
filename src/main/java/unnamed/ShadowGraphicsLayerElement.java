/*
 * Describes a shadow layer by its shape, clip flag and ambient and spot colors, with the elevation
 * fixed. equals and hashCode cover the same fields, and colors are compared with
 * ColorValue.sameColor. create builds a ShadowNode around a ShadowAction over this element. update
 * swaps in a fresh action and pushes it to the node's layer only when the node's element is
 * invalidated and a layer exists.
 */
package unnamed;

import java.util.Objects;

public final class ShadowGraphicsLayerElement extends KeyedSource {
    public final Shape shape;
    public final boolean clip;
    public final long ambientColor;
    public final long spotColor;

    public ShadowGraphicsLayerElement(Shape shape, boolean clip, long ambientColor, long spotColor) {
        this.shape = shape;
        this.clip = clip;
        this.ambientColor = ambientColor;
        this.spotColor = spotColor;
    }

    // the elevation is fixed at 3
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ShadowGraphicsLayerElement)) {
            return false;
        }
        ShadowGraphicsLayerElement otherElement = (ShadowGraphicsLayerElement) other;
        if (!Dp.equalsDp(3.0f, 3.0f) || !Objects.equals(this.shape, otherElement.shape) || this.clip != otherElement.clip || !ColorValue.sameColor(this.ambientColor, otherElement.ambientColor) || !ColorValue.sameColor(this.spotColor, otherElement.spotColor)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from the bits of the fixed elevation, then folds in the shape and 1231
        // or 1237 for clip (the values Boolean.hashCode uses), then mixes in the ambient color and
        // adds the spot color's hash.
        int result = Float.floatToIntBits(3.0f) * 31;
        result = ((this.shape.hashCode() + result) * 31 + (this.clip ? 1231 : 1237)) * 31;
        result = StringFormatter.mix(result, 31, this.ambientColor);
        return Long.hashCode(this.spotColor) + result;
    }

    @Override
    public final ElementNode create() {
        return new ShadowNode(new ShadowAction(4, this));
    }

    @Override
    public final void update(ElementNode element) {
        ShadowNode node = (ShadowNode) element;
        // The new action is stored on every update, even when no layer is refreshed, so a later
        // refresh uses the current values.
        ShadowAction action = (node.action = new ShadowAction(4, this));
        if (node.element.invalidated) {
            LayerNode layer = Nodes.requireCoordinator(node, 2).layer;
            if (layer != null) {
                layer.updateLayer(action, true);
            }
        }
    }

    @Override
    public final String toString() {
        String elevation = Dp.toString(3.0f);
        String ambient = ColorValue.toText(this.ambientColor);
        String spot = ColorValue.toText(this.spotColor);
        return StringFormatter.appendTail(new StringBuilder("ShadowGraphicsLayerElement(elevation=").append(elevation)
                .append(", shape=").append(this.shape).append(", clip=").append(this.clip)
                .append(", ambientColor=").append(ambient).append(", spotColor="), spot, ")");
    }
}
