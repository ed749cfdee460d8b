package unnamed;

/** Stands in for the command-execution lambda of compose's TextFieldKeyInput: runs the binding, clears the flag when unhandled. */
public final class KeyCommandAction {
    private final KeyBinding binding;
    private final BooleanFlag consumed;

    public KeyCommandAction(KeyBinding binding, KeyEventViewModel owner, BooleanFlag consumed, int kind) {
        this.binding = binding;
        this.consumed = consumed;
    }

    public void invoke(KeyEventContext context) {
        if (Boolean.FALSE.equals(binding.apply(context))) {
            consumed.value = false;
        }
    }
}
