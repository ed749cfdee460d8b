package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.infoMessage. */
public final class InfoRestartLambda implements Function2 {
    public final String title;
    public final String subtitle;
    public final String status;
    public final String headline;
    public final String message;
    public final long statusColor;
    public final int changed;

    public InfoRestartLambda(String title, String subtitle, String status, String headline, String message, long statusColor,
            int changed) {
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.headline = headline;
        this.message = message;
        this.statusColor = statusColor;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.infoMessage(this.title, this.subtitle, this.status, this.headline, this.message, this.statusColor,
                (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
