package unnamed;

/** Stand-in for the Composer.Empty marker object. */
public final class EmptyMarker {
    EmptyMarker() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
