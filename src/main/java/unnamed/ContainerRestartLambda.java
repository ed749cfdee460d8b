package unnamed;

import kotlin.Unit;

/** Restart block of PairingScreensKt.themedContainer. */
public final class ContainerRestartLambda implements Function2 {
    public final TvScreenState state;
    public final Callback onRetry;
    public final Callback onOpenSettings;
    public final Function1 onPinSubmit;
    public final Function1 onServerSave;
    public final Callback onCancel;
    public final Modifier modifier;
    public final int changed;

    public ContainerRestartLambda(TvScreenState state, Callback onRetry, Callback onOpenSettings, Function1 onPinSubmit,
            Function1 onServerSave, Callback onCancel, Modifier modifier, int changed) {
        this.state = state;
        this.onRetry = onRetry;
        this.onOpenSettings = onOpenSettings;
        this.onPinSubmit = onPinSubmit;
        this.onServerSave = onServerSave;
        this.onCancel = onCancel;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        PairingScreensKt.themedContainer(this.state, this.onRetry, this.onOpenSettings, this.onPinSubmit, this.onServerSave,
                this.onCancel, this.modifier, (Composer) first, this.changed | 1);
        return Unit.INSTANCE;
    }
}
