package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.progressBar. */
public final class ProgressRestartLambda implements Function2 {
    public final float progress;
    public final long color;
    public final Modifier modifier;
    public final int changed;

    public ProgressRestartLambda(float progress, long color, Modifier modifier, int changed) {
        this.progress = progress;
        this.color = color;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.progressBar(this.progress, this.color, this.modifier, (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
