package unnamed;

/** Stands in for androidx.compose.foundation.gestures.ScrollableState: a scroll value moved by drags. */
public final class ScrollState {
    public float value;

    public void scrollBy(float delta) {
        value += delta;
    }
}
