package unnamed;

import java.util.Objects;

/**
 * Stand-in for SnapshotMutableStateImpl: a new value recomposes the host that was composing when the state was made
 * (every live host if it was made outside a composition), posted on the main looper.
 */
public final class SnapshotState implements MutableState {
    private final ComposeHostView owner;
    private volatile Object value;

    public SnapshotState(Object value) {
        this.value = value;
        Composer composer = Composer.current;
        this.owner = composer != null ? composer.host : null;
    }

    @Override
    public Object getValue() {
        return value;
    }

    @Override
    public void setValue(Object value) {
        if (!Objects.equals(this.value, value)) {
            this.value = value;
            ComposeHostView.invalidate(owner);
        }
    }

    @Override
    public String toString() {
        return "MutableState(value=" + value + ")";
    }
}
