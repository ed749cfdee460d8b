package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.preparingScreen (kind 9). */
public final class GroupLambda implements Function2 {
    public final int changed;
    public final int kind;
    public final PreparingState state;
    public final Callback onSettings;

    public GroupLambda(int changed, int kind, PreparingState state, Callback onSettings) {
        this.changed = changed;
        this.kind = kind;
        this.state = state;
        this.onSettings = onSettings;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.preparingScreen(this.state, this.onSettings, (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
