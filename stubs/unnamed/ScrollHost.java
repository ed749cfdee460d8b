package unnamed;

/** Stands in for the scroll container marker interface (ScrollableContainerNode-like). */
public interface ScrollHost {
}
