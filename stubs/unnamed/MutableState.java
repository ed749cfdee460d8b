package unnamed;

/** Stand-in for androidx.compose.runtime.MutableState. */
public interface MutableState {
    Object getValue();

    void setValue(Object value);
}
