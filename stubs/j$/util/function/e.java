// Stand-in for IntConsumer.andThen: runs the first consumer, then the second.
package j$.util.function;

import java.util.function.IntConsumer;

public final class e implements IntConsumer {
    private final IntConsumer first;
    private final IntConsumer after;

    public e(IntConsumer first, IntConsumer after) {
        this.first = first;
        this.after = after;
    }

    public void accept(int value) {
        first.accept(value);
        after.accept(value);
    }
}
