package unnamed;

/** Stands in for androidx.compose.ui.text.input.CommitTextCommand(text, newCursorPosition). */
public final class TextInput {
    public final String text;
    public final int newCursorPosition;

    public TextInput(String text, int newCursorPosition) {
        this.text = text;
        this.newCursorPosition = newCursorPosition;
    }

    /**
     * Inserts at the cursor only, unlike Compose's command, which replaces the composition or the
     * selection.
     */
    ViewState applyTo(ViewState state) {
        String current = (String) state.text;
        int cursor = (Integer) state.mode;
        String updated = current.substring(0, cursor) + text + current.substring(cursor);
        int end = newCursorPosition > 0 ? cursor + text.length() + newCursorPosition - 1 : cursor + newCursorPosition;
        return new ViewState(updated, Math.max(0, Math.min(end, updated.length())));
    }
}
