package unnamed;

/** Stand-in for PaddingKt.padding, FocusChangedModifierKt.onFocusChanged and CharsKt.isWhitespace. */
public final class UiUtils {
    public static boolean isWhitespace(char ch) {
        return Character.isWhitespace(ch) || Character.isSpaceChar(ch);
    }

    /** The listener gets a Boolean: whether the view has focus. */
    public static Modifier onFocusChanged(Modifier modifier, Function1 listener) {
        return modifier.with(Modifier.FOCUS_LISTENER, 0, 0, 0, 0, 0, listener);
    }

    public static Modifier padding(Modifier modifier, float horizontal, float vertical) {
        return modifier.with(Modifier.PAD, horizontal, vertical, horizontal, vertical, 0, null);
    }

    /** defaults bit 1: horizontal is 0, bit 2: vertical is 0. */
    public static Modifier paddingHorizontal(Modifier modifier, float horizontal, float vertical, int defaults) {
        return padding(modifier, (defaults & 1) != 0 ? 0 : horizontal, (defaults & 2) != 0 ? 0 : vertical);
    }

    public static Modifier paddingTop(float top) {
        return EmptyModifier.instance.with(Modifier.PAD, 0, top, 0, 0, 0, null);
    }
}
