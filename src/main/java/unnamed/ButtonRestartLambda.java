package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.actionButton. */
public final class ButtonRestartLambda implements Function2 {
    public final String label;
    public final Callback onClick;
    public final Modifier modifier;
    public final boolean enabled;
    public final boolean filled;
    public final boolean requestFocus;
    public final int changed;
    public final int defaults;

    public ButtonRestartLambda(String label, Callback onClick, Modifier modifier, boolean enabled, boolean filled,
            boolean requestFocus, int changed, int defaults) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.enabled = enabled;
        this.filled = filled;
        this.requestFocus = requestFocus;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.actionButton(this.label, this.onClick, this.modifier, this.enabled, this.filled, this.requestFocus,
                (Composer) first, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
