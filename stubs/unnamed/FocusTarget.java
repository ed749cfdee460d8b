package unnamed;

/** Stands in for androidx.compose.ui.focus.FocusEventModifierNode. */
public interface FocusTarget {
    void onFocusEvent(FocusState focusState);
}
