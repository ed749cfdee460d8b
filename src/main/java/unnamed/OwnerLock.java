/*
 * A single claim flag. tryAcquire succeeds only while the owner reference is empty, and it then
 * stores a placeholder in it. reset empties the reference again and returns
 * CoroutineLauncher.EMPTY. The token is cast to MutableUiState, so other token types throw
 * ClassCastException.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class OwnerLock extends TokenHandler {
    public final AtomicReference owner = new AtomicReference(null);

    @Override
    public final boolean tryAcquire(Token token) {
        MutableUiState element = (MutableUiState) token;
        AtomicReference owner = this.owner;
        if (owner.get() != null) {
            return false;
        }
        owner.set(Style.PLACEHOLDER);
        return true;
    }

    @Override
    public final Slot[] reset(Token token) {
        MutableUiState element = (MutableUiState) token;
        this.owner.set(null);
        return CoroutineLauncher.EMPTY;
    }
}
