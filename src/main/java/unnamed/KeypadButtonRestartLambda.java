package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.keypadButton. */
public final class KeypadButtonRestartLambda implements Function2 {
    public final String label;
    public final boolean enabled;
    public final boolean primary;
    public final boolean requestFocus;
    public final int focusKey;
    public final Callback onClick;
    public final int changed;

    public KeypadButtonRestartLambda(String label, boolean enabled, boolean primary, boolean requestFocus, int focusKey,
            Callback onClick, int changed) {
        this.label = label;
        this.enabled = enabled;
        this.primary = primary;
        this.requestFocus = requestFocus;
        this.focusKey = focusKey;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.keypadButton(this.label, this.enabled, this.primary, this.requestFocus, this.focusKey, this.onClick,
                (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
