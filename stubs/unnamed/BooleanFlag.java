package unnamed;

/** Stands in for kotlin.jvm.internal.Ref.BooleanRef: Java reads {@code value}, Kotlin reads the same flag as {@code isSet}. */
public final class BooleanFlag {
    public boolean value;

    public boolean isSet() {
        return value;
    }

    public void setSet(boolean set) {
        value = set;
    }
}
