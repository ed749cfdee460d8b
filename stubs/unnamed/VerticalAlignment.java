package unnamed;

/** Stand-in for androidx.compose.ui.Alignment.Vertical (an Android vertical gravity). */
public final class VerticalAlignment {
    public final int gravity;

    public VerticalAlignment(int gravity) {
        this.gravity = gravity;
    }
}
