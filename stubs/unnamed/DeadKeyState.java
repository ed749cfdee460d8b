package unnamed;

/** Stands in for compose's DeadKeyCombiner: the accent waiting for the next key. */
public final class DeadKeyState {
    public Integer pendingDeadChar;
}
