package unnamed;

/** Stands in for compose's LegacyTextFieldState: snapshot() gives its current layout result. */
public final class KeySettings {
    public Object layout;

    public Object snapshot() {
        return layout;
    }
}
