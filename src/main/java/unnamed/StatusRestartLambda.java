/*
 * Holds every argument of one statusScreen call and replays that call on the composer it is given
 * when the screen is restarted.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.statusScreen. */
public final class StatusRestartLambda implements Function2 {
    public final String status;
    public final String headline;
    public final String message;
    /**
     * A colour packed in a long, like the palette constants.
     */
    public final long statusColor;
    public final String note;
    /**
     * Boxed and nullable, and passed through unchanged, including null.
     */
    public final Long sessionSecondsLeft;
    public final String primaryLabel;
    public final boolean primaryEnabled;
    public final Callback onPrimary;
    public final Callback onSettings;
    public final int changed;
    /**
     * Passed back untouched, unlike changed, which gets its low bit set in invoke.
     */
    public final int defaults;

    public StatusRestartLambda(String status, String headline, String message, long statusColor, String note,
            Long sessionSecondsLeft, String primaryLabel, boolean primaryEnabled, Callback onPrimary, Callback onSettings,
            int changed, int defaults) {
        this.status = status;
        this.headline = headline;
        this.message = message;
        this.statusColor = statusColor;
        this.note = note;
        this.sessionSecondsLeft = sessionSecondsLeft;
        this.primaryLabel = primaryLabel;
        this.primaryEnabled = primaryEnabled;
        this.onPrimary = onPrimary;
        this.onSettings = onSettings;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        // The second argument is ignored: only the composer comes from the caller, and everything
        // else comes from the captured fields.
        PairingScreensKt.statusScreen(this.status, this.headline, this.message, this.statusColor, this.note,
                this.sessionSecondsLeft, this.primaryLabel, this.primaryEnabled, this.onPrimary, this.onSettings,
                (Composer) first, this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
