package unnamed;

/** Stand-in for Composer.Companion.Empty: what rememberedValue returns for a slot not yet written. */
public final class Slots {
    public static final EmptyMarker empty = new EmptyMarker();
}
