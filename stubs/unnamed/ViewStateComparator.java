package unnamed;

import java.util.Objects;

/** Stands in for TextRange.equals-impl0. */
public final class ViewStateComparator {
    private ViewStateComparator() {
    }

    public static boolean same(Object a, Object b) {
        return Objects.equals(a, b);
    }
}
