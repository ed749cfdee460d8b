package unnamed;

/** Stands in for androidx.compose.ui.Modifier.Node: {@code element} is the node itself, {@code invalidated} its attached flag. */
public class ElementNode {
    public final ElementNode element = this;
    public boolean invalidated;
    public LayoutNode layoutNode;

    public void attach(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;
        invalidated = true;
    }
}
