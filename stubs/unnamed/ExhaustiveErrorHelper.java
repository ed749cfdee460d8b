package unnamed;

/** Stands in for the outlined {@code throw new NoWhenBranchMatchedException()}. */
public final class ExhaustiveErrorHelper {
    private ExhaustiveErrorHelper() {
    }

    public static void unreachable() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
