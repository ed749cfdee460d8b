package unnamed;

/** Stand-in for LaunchedEffect's suspend block: called on the main thread after the composition (scope = the host view). */
public interface SuspendCallback {
    Object invoke(Object scope, Object continuation);
}
