package unnamed;

/** Stands in for androidx.compose.ui.text.input.TextFieldValue: the text and the cursor ({@code mode}). */
public final class ViewState {
    public final Object text;
    public final Object mode;

    public ViewState(Object text, Object mode) {
        this.text = text;
        this.mode = mode;
    }

    public static ViewState copy(ViewState state, Object text, Object mode, int mask) {
        return new ViewState(text, mode);
    }
}
