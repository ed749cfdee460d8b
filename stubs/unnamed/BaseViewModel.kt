package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

/** Stand-in for androidx.lifecycle.ViewModel with its viewModelScope (Main.immediate + SupervisorJob). */
open class BaseViewModel {
    @JvmField
    val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    protected open fun onCleared() {}

    /** Called by ModelStore.clear(): cancels the scope, then onCleared(). */
    fun clear() {
        scope.cancel()
        onCleared()
    }
}
