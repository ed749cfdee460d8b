package unnamed;

/** Stands in for androidx.compose.ui.focus.FocusState. */
public final class FocusState {
    private final boolean focused;

    public FocusState(boolean focused) {
        this.focused = focused;
    }

    public boolean isFocused() {
        return focused;
    }
}
