package unnamed;

/** Stands in for the indicator a handled key binding shows. */
public final class LoadingIndicator {
    public boolean visible;
}
