// Stand-in for Predicate.and (kind 0) and Predicate.or (kind 1).
package j$.util.function;

import java.util.function.Predicate;

public final class g implements Predicate {
    private final Predicate first;
    private final Predicate other;
    private final int kind;

    /**
     * A null other is not rejected, unlike Predicate.and/or.
     */
    public g(Predicate first, Predicate other, int kind) {
        this.first = first;
        this.other = other;
        this.kind = kind;
    }

    public boolean test(Object value) {
        return kind == 0 ? first.test(value) && other.test(value) : first.test(value) || other.test(value);
    }
}
