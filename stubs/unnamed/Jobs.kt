package unnamed

import kotlinx.coroutines.Job
import kotlinx.coroutines.job
import kotlin.coroutines.CoroutineContext

// Stands in for kotlinx.coroutines.JobKt.getJob(CoroutineContext).
object Jobs {
    @JvmStatic
    fun from(context: CoroutineContext): Job = context.job
}
