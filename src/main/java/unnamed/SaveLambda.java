package unnamed;

import kotlin.Unit;

/** The server screen's save button (kind 21): hands the trimmed address to onSave. */
public final class SaveLambda implements Callback {
    public final int kind;
    public final Function1 onSave;
    public final String url;

    public SaveLambda(int kind, Function1 onSave, String url) {
        this.kind = kind;
        this.onSave = onSave;
        this.url = url;
    }

    @Override
    public final Object invoke() {
        this.onSave.invoke(this.url);
        return Unit.INSTANCE;
    }
}
