package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for the owner of ActionContinuation case 4: a coroutine scope and its local values.
class ReminderViewModel(val coroutineScope: CoroutineScope) {
    val locals = HashMap<Any, Any?>()
}
