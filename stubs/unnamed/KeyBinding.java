package unnamed;

/** Stands in for compose's KeyCommand: whether it edits text ({@code repeatable}) and what it does; false means unhandled. */
public final class KeyBinding {
    public final boolean repeatable;
    private final Function1 edit;

    public KeyBinding(boolean repeatable, Function1 edit) {
        this.repeatable = repeatable;
        this.edit = edit;
    }

    Object apply(KeyEventContext context) {
        return edit.invoke(context);
    }
}
