package unnamed;

import kotlin.Unit;

/**
 * Stand-in for two merged Compose lambdas: the ComposeUiNode setters (ComposeUi.set*, applied by Updater.set) and
 * loadingIndicator's restart lambda (ComposeLambda(changed)).
 */
public final class ComposeLambda implements Function2 {
    private final int changed;
    private final int setter;

    public ComposeLambda(int changed) {
        this(changed, 0);
    }

    ComposeLambda(int changed, int setter) {
        this.changed = changed;
        this.setter = setter;
    }

    @Override
    public Object invoke(Object composer, Object value) {
        if (setter != 0) {
            ((Composer) composer).setNode(setter, value);
        } else {
            PairingScreensKt.loadingIndicator((Composer) composer, changed | 1);
        }
        return Unit.INSTANCE;
    }
}
