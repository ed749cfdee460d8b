package unnamed;

/** Stands in for java.lang.Long.hashCode(long) (ULong.hashCode). */
public final class LongHash {
    private LongHash() {
    }

    public static int of(long value) {
        return Long.hashCode(value);
    }
}
