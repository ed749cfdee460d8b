package unnamed;

/** Stand-in for SnapshotStateKt.mutableStateOf. */
public final class StateFactory {
    /**
     * Takes no mutation policy, unlike mutableStateOf.
     */
    public static SnapshotState mutableStateOf(Object value) {
        return new SnapshotState(value);
    }
}
