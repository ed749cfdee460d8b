package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Stands in for a mutex.withLock { step } lambda.
class LockedBlock(private val mutex: Mutex, private val step: SuspendBlock, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? = mutex.withLock { step.run(scope) }
}
