package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the block LifecycleCoroutineScopeImpl.register() launches. */
class ScopeStartBlock(private val target: LifecycleScope, completion: Any?, kind: Int) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? {
        target.register()
        return Unit
    }
}
