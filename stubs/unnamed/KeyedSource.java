package unnamed;

/**
 * Stands in for two merged bases: androidx.compose.ui.node.ModifierNodeElement (create/update) and a keyed provider
 * (getKey/bind). Each subclass overrides the pair it is.
 */
public abstract class KeyedSource {
    public ElementNode create() {
        throw new UnsupportedOperationException("not a node element");
    }

    public void update(ElementNode node) {
        throw new UnsupportedOperationException("not a node element");
    }

    public ModifierLocal getKey() {
        return null;
    }

    public void bind(ModifierLocal key) {
    }
}
