package unnamed;

/** Stands in for androidx.compose.ui.semantics.SemanticsPropertyKey. */
public final class AttributeKey {
    /**
     * Name only, with no merge policy.
     */
    public final String name;

    public AttributeKey(String name) {
        this.name = name;
    }
}
