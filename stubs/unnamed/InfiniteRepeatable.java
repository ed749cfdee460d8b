package unnamed;

/** Stand-in for androidx.compose.animation.core.InfiniteRepeatableSpec. */
public final class InfiniteRepeatable {
    public final Tween animation;
    public final RepeatMode repeatMode;

    public InfiniteRepeatable(Tween animation, RepeatMode repeatMode) {
        this.animation = animation;
        this.repeatMode = repeatMode;
    }
}
