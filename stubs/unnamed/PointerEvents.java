package unnamed;

/** Stands in for the empty pointer event compose starts a pointer input node with. */
public final class PointerEvents {
    private PointerEvents() {
    }

    public static final PointerEvent DEFAULT = new PointerEvent(0f, 0f, false);
}
