package unnamed;

/** Stands in for compose's TextPreparedSelectionState (a cached value cleared after typing). */
public final class ComposeState {
    public Object pendingText;
}
