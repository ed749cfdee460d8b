// Stand-in for DoubleConsumer.andThen: runs the first consumer, then the second.
package j$.util.function;

import java.util.function.DoubleConsumer;

public final class b implements DoubleConsumer {
    private final DoubleConsumer first;
    private final DoubleConsumer after;

    public b(DoubleConsumer first, DoubleConsumer after) {
        this.first = first;
        this.after = after;
    }

    public void accept(double value) {
        first.accept(value);
        after.accept(value);
    }
}
