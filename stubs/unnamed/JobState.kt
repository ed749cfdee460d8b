package unnamed

import kotlinx.coroutines.isActive
import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlinx.coroutines.JobKt.isActive(CoroutineContext). */
object JobState {
    @JvmStatic
    fun isActive(context: CoroutineContext): Boolean = context.isActive
}
