package unnamed;

/** Stand-in for androidx.compose.animation.core.TweenSpec. */
public final class Tween {
    public final int durationMillis;
    public final Easing easing;

    public Tween(int durationMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.easing = easing;
    }
}
