package unnamed;

/** Stand-in for the Modifier companion object (the empty modifier every chain starts from). */
public final class EmptyModifier extends Modifier {
    public static final EmptyModifier instance = new EmptyModifier();

    private EmptyModifier() {
        super(null, 0, 0, 0, 0, 0, 0, null);
    }
}
