package unnamed;

/** Stands in for kotlin.coroutines.Continuation: resumed with an outcome (a value or a Failure). */
public interface Slot {
    void resume(Object outcome);
}
