package unnamed;

/** Stand-in for FocusRequesterModifierKt.focusRequester. */
public final class FocusModifiers {
    public static Modifier focusRequester(Modifier modifier, FocusRequester requester) {
        return modifier.with(Modifier.FOCUS, 0, 0, 0, 0, 0, requester);
    }
}
