package unnamed;

import kotlin.Unit;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl: runs its block inside a group of its key. */
public final class ComposableLambda implements Function2 {
    private final int key;
    private final Function2 block;

    public ComposableLambda(int key, Object block) {
        this.key = key;
        this.block = (Function2) block;
    }

    /**
     * tracked is ignored and no recompose scope is recorded, unlike ComposableLambdaImpl.
     */
    public ComposableLambda(int key, boolean tracked, Function2 block) {
        this(key, block);
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        block.invoke(composer, changed);
        ((Composer) composer).end(false);
        return Unit.INSTANCE;
    }
}
