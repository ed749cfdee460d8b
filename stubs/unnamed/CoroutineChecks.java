package unnamed;

/** Stands in for androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags (the $changed bits passed on). */
public final class CoroutineChecks {
    private static final int LOW = 0x12492492;
    private static final int HIGH = LOW << 1;

    private CoroutineChecks() {
    }

    public static int traceKey(int flags) {
        int low = flags & LOW;
        int high = flags & HIGH;
        return (flags & ~(LOW | HIGH)) | (low | (high >> 1)) | ((low << 1) & high);
    }
}
