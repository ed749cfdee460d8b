package unnamed;

import kotlin.Unit;

/** Writes into a state: kind 3 whether the field has focus, kind 4 the typed text. */
public final class StateLambda implements Function1 {
    public final SnapshotState state;
    public final int kind;

    public StateLambda(SnapshotState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        if (this.kind == 3) {
            this.state.setValue((Boolean) value);
        } else {
            this.state.setValue((String) value);
        }
        return Unit.INSTANCE;
    }
}
