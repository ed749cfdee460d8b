package unnamed;

/** Stand-in for androidx.compose.foundation.layout.Direction. */
public enum Direction {
    Vertical, Horizontal, Both
}
