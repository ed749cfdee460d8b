/*
 * Serves two roles told apart by kind, which only the constructors set. Kind 0 replays
 * pairingCodeDisplay with the captured text, and kind 1 composes the text itself.
 */
package unnamed;

import kotlin.Unit;

/**
 * With a changed value: restart block of PairingScreensKt.pairingCodeDisplay. Without: the label of
 * a keypad button.
 */
public final class StringLambda implements Function2 {
    public final String text;
    public final int changed;
    public final int kind;

    public StringLambda(String text, int changed) {
        this.text = text;
        this.changed = changed;
        this.kind = 0;
    }

    public StringLambda(String text) {
        this.text = text;
        this.changed = 0;
        this.kind = 1;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        Composer composer = (Composer) first;
        // The replay path uses the captured flags with the low bit set and ignores second.
        if (this.kind == 0) {
            PairingScreensKt.pairingCodeDisplay(this.text, composer, this.changed | 1);
            return Unit.INSTANCE;
        }
        int changed = ((Number) second).intValue();
        if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
            // Keypad label in 20 sp bold. When shouldExecute refuses, the previous output stays in
            // place.
            Texts.text(this.text, null, 0L, ComposeUtils.sp(20), FontWeight.bold, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 200064, 0, 131026);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
