package unnamed;

import kotlinx.coroutines.Dispatchers;

/** Stand-in for kotlinx.coroutines.Dispatchers (Default). */
public final class MainDispatchers {
    public static final IoDispatcher defaultDispatcher = new IoDispatcher(Dispatchers.getDefault());

    private MainDispatchers() {
    }
}
