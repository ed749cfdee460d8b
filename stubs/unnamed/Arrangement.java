package unnamed;

/** Stand-in for androidx.compose.foundation.layout.Arrangement (Top/Start, Center, SpaceBetween). */
public class Arrangement {
    final boolean center;
    final float spacing;

    Arrangement(boolean center, float spacing) {
        this.center = center;
        this.spacing = spacing;
    }
}
