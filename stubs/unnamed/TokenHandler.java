package unnamed;

/** Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlowSlot (allocateLocked/freeLocked). */
public abstract class TokenHandler {
    public abstract boolean tryAcquire(Token token);

    public abstract Slot[] reset(Token token);
}
