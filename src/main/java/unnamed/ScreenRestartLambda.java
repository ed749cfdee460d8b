/*
 * Re-runs one of six screen functions with the arguments captured from an earlier call, so the
 * composer can restart that screen alone. The kind picks the function and decides how state and
 * first are cast.
 */
package unnamed;

import kotlin.Unit;

/**
 * Restart blocks of the screens that take a state and two callbacks; kind picks the screen: 3 server
 * settings, 4 PIN lock, 5 connection error, 6 offline, 7 pairing, 8 restoring.
 */
public final class ScreenRestartLambda implements Function2 {
    public final Object state;
    /**
     * Holds a Function1 for kinds 3 and 4 and a Callback for the others. The casts in invoke rely
     * on kind matching what was stored here.
     */
    public final Object first;
    public final Callback second;
    public final int changed;
    public final int kind;

    public ScreenRestartLambda(Object state, Object first, Callback second, int changed, int kind) {
        this.state = state;
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        // Sets the low bit of the captured flags, the same bit the content lambdas pass as
        // shouldExecute's first argument.
        int changed = this.changed | 1;
        switch (this.kind) {
            case 3:
                PairingScreensKt.serverSettingsScreen((ServerSettingsState) this.state, (Function1) this.first, this.second,
                        composer, changed);
                break;
            case 4:
                PairingScreensKt.pinLockScreen((PinLockState) this.state, (Function1) this.first, this.second, composer,
                        changed);
                break;
            case 5:
                PairingScreensKt.connectionErrorScreen((ConnectionErrorState) this.state, (Callback) this.first, this.second,
                        composer, changed);
                break;
            case 6:
                PairingScreensKt.offlineScreen((OfflineState) this.state, (Callback) this.first, this.second, composer,
                        changed);
                break;
            case 7:
                PairingScreensKt.pairingScreen((PairingState) this.state, (Callback) this.first, this.second, composer,
                        changed);
                break;
            // Kind 8, and any other unmatched kind, draws the restoring screen.
            default:
                PairingScreensKt.restoringScreen((RestoringState) this.state, (Callback) this.first, this.second, composer,
                        changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
