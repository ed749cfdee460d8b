package unnamed;

/** Stands in for an item a window tracks (one element of its slots). */
public final class TrackedItem {
}
