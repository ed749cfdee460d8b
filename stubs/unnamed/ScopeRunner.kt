package unnamed

import kotlinx.coroutines.coroutineScope

// Stands in for kotlinx.coroutines.CoroutineScopeKt.coroutineScope(block).
object ScopeRunner {
    @JvmStatic
    suspend fun run(block: LockedBlock): Any? = coroutineScope { block.run(this) }
}
