package unnamed;

import kotlin.Unit;

/**
 * The keyboard's done action on the server address field (kind 4): hides the keyboard and, as the
 * save button would, saves a non-empty address unless a save is running.
 */
public final class SubmitLambda implements Function1 {
    public final KeyboardController keyboard;
    public final String url;
    public final ServerSettingsState state;
    public final Function1 onSave;
    public final int kind;

    public SubmitLambda(KeyboardController keyboard, String url, ServerSettingsState state, Function1 onSave, int kind) {
        this.keyboard = keyboard;
        this.url = url;
        this.state = state;
        this.onSave = onSave;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope) {
        if (this.keyboard != null) {
            this.keyboard.hide();
        }
        if (this.url.length() > 0 && !this.state.saving) {
            this.onSave.invoke(this.url);
        }
        return Unit.INSTANCE;
    }
}
