/*
 * Two semantics keys, each made from a name.
 */
package unnamed;

/** Stands in for androidx.compose.ui.semantics.SemanticsProperties (IsTraversalGroup, TraversalIndex). */
public final class Attributes {
    private Attributes() {
    }

    public static final AttributeKey IS_TRAVERSAL_GROUP = new AttributeKey("IsTraversalGroup");
    public static final AttributeKey PRIORITY = new AttributeKey("TraversalIndex");
}
