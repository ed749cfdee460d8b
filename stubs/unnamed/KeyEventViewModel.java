package unnamed;

import java.util.List;

/** Stands in for compose's TextFieldKeyInput: its state, key mapping and the value-change callback ({@code stateFlow}). */
public final class KeyEventViewModel {
    public final KeyBindings bindings = new KeyBindings();
    public final ComposeState composeState = new ComposeState();
    public final DeadKeyState deadKeys = new DeadKeyState();
    public final KeySettings settings = new KeySettings();
    public boolean composing;
    public Object focusState;
    public LoadingIndicator loading;
    public Function1 stateFlow;
    public ViewState viewState;

    public KeyEventViewModel(ViewState viewState, Function1 onValueChange) {
        this.viewState = viewState;
        this.stateFlow = onValueChange;
    }

    public void dispatch(List commands) {
        ViewState state = viewState;
        for (Object command : commands) {
            state = ((TextInput) command).applyTo(state);
        }
        stateFlow.invoke(state);
    }
}
