// Stand-in for LongConsumer.andThen: runs the first consumer, then the second.
package j$.util.function;

import java.util.function.LongConsumer;

public final class f implements LongConsumer {
    private final LongConsumer first;
    private final LongConsumer after;

    public f(LongConsumer first, LongConsumer after) {
        this.first = first;
        this.after = after;
    }

    public void accept(long value) {
        first.accept(value);
        after.accept(value);
    }
}
