package unnamed;

/** Stands in for compose's TextFieldPreparedSelection: the text and cursor a key command edits. */
public final class KeyEventContext {
    public Object pendingText;
    public Object appliedMode;

    public KeyEventContext(ViewState state, Object offsetMapping, Object layout, ComposeState selectionState) {
        this.pendingText = state.text;
        this.appliedMode = state.mode;
    }
}
