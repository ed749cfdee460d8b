package unnamed

import kotlinx.coroutines.CoroutineScope

/** Stand-in for the suspend lambda classes the Kotlin compiler generates: what CoroutineLauncher.launch runs. */
interface SuspendBlock {
    suspend fun run(scope: CoroutineScope): Any?
}
