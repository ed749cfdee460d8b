package unnamed;

/** Stand-in for androidx.compose.animation.core.InfiniteRepeatableSpec. */
public final class InfiniteRepeatable {
    /**
     * Keeps neither argument, unlike Compose's spec.
     */
    public InfiniteRepeatable(Tween animation, RepeatMode repeatMode) {
    }
}
