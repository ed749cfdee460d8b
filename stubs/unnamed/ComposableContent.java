package unnamed;

/** Stand-in for androidx.compose.runtime.internal.ComposableLambdaImpl as ComposeView.setContent gets it. */
public final class ComposableContent implements Function2 {
    public final int key;
    public final boolean tracked;
    public final Function2 block;

    public ComposableContent(int key, boolean tracked, Function2 block) {
        this.key = key;
        this.tracked = tracked;
        this.block = block;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        ((Composer) composer).startReplaceGroup(key);
        block.invoke(composer, changed);
        ((Composer) composer).end(false);
        return UnitValue.INSTANCE;
    }
}
