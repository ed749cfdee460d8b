package unnamed;

/** Stand-in for EasingKt (LinearEasing). */
public final class Easings {
    public static final Easing linear = fraction -> fraction;
}
