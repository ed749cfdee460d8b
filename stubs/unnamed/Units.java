package unnamed;

/** Stands in for the dp unit marker (TypedValue.COMPLEX_UNIT_DIP). */
public final class Units {
    private Units() {
    }

    public static final int DEFAULT_UNIT = 1;
}
