/*
 * Replays statusSwatch with the captured colour and flags, with the low bit set, on the composer
 * it is given.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.statusSwatch. */
public final class SwatchRestartLambda implements Function2 {
    public final int changed;
    public final long color;

    public SwatchRestartLambda(int changed, long color) {
        this.changed = changed;
        this.color = color;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.statusSwatch(this.color, (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
