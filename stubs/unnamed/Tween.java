package unnamed;

/** Stand-in for androidx.compose.animation.core.TweenSpec. */
public final class Tween {
    /**
     * Drops both arguments, unlike TweenSpec.
     */
    public Tween(int durationMillis, Easing easing) {
    }
}
