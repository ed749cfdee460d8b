/*
 * Keeps the arguments of one titledCard call and replays them when the card is restarted. It sets
 * the low bit of changed and passes defaults through as captured.
 */
package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.titledCard. */
public final class TitledCardRestartLambda implements Function2 {
    public final String title;
    public final String status;
    /**
     * A packed long colour, passed through without conversion.
     */
    public final long statusColor;
    public final String subtitle;
    public final int changed;
    public final int defaults;

    public TitledCardRestartLambda(String title, String status, long statusColor, String subtitle, int changed,
            int defaults) {
        this.title = title;
        this.status = status;
        this.statusColor = statusColor;
        this.subtitle = subtitle;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.titledCard(this.title, this.status, this.statusColor, this.subtitle, (Composer) first,
                this.changed | 1, this.defaults);
        return Unit.INSTANCE;
    }
}
