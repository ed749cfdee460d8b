// Stand-in for the backport's andThen compositions: kind 1 BiConsumer, 2 BiFunction then Function, 3 Consumer.
package j$.time.format;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.Function;

/**
 * kind is ignored, and unlike andThen, a null second part is not rejected when built.
 */
public final class v implements BiConsumer, BiFunction, Consumer {
    private final Object first;
    private final Object after;

    public v(int kind, Object first, Object after) {
        this.first = first;
        this.after = after;
    }

    public void accept(Object x, Object y) {
        ((BiConsumer) first).accept(x, y);
        ((BiConsumer) after).accept(x, y);
    }

    public Object apply(Object x, Object y) {
        return ((Function) after).apply(((BiFunction) first).apply(x, y));
    }

    public void accept(Object x) {
        ((Consumer) first).accept(x);
        ((Consumer) after).accept(x);
    }
}
