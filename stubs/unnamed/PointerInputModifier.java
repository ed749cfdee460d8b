package unnamed;

/** Stands in for androidx.compose.ui.node.PointerInputModifierNode. */
public interface PointerInputModifier {
    void onPointerEvent(PointerEvent event, PointerEventPass pass, long bounds);

    /**
     * Compose gives every hook except onPointerEvent and onCancelPointerInput a default body, but
     * here all of them are abstract.
     */
    boolean interceptsOutOfBounds();

    void onDensityChange();

    void onCancelPointerInput();

    boolean sharesPointerInput();

    void onViewConfigurationChange();

    long touchBoundsExpansion();
}
