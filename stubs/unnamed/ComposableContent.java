package unnamed;

import kotlin.Unit;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl as ComposeView.setContent gets it. */
public final class ComposableContent implements Function2 {
    private final int key;
    private final Function2 block;

    public ComposableContent(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        block.invoke(composer, changed);
        ((Composer) composer).end(false);
        return Unit.INSTANCE;
    }
}
