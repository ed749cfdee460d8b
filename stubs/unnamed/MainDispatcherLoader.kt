package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/** Stand-in for kotlinx.coroutines.internal.MainDispatcherLoader.dispatcher (Dispatchers.Main). */
object MainDispatcherLoader {
    class Loaded {
        @JvmField
        val immediate: MainCoroutineDispatcher = Dispatchers.Main.immediate
    }

    @JvmField
    val dispatcher = Loaded()
}
