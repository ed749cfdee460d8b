package unnamed;

import kotlin.Unit;

/**
 * Content of a keypad button: kind 0 for the filled button, 1 for the outlined one. Both draw the
 * wrapped label lambda.
 */
public final class ButtonContentLambda implements Function2 {
    public final ComposableLambda content;
    public final int kind;

    public ButtonContentLambda(ComposableLambda content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        int changed = ((Number) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            this.content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
