package unnamed

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

/** Stand-in for kotlinx.coroutines.Job as returned by launch. */
class JobHandle(@JvmField val job: Job) {
    val isActive: Boolean get() = job.isActive

    fun cancel(cause: CancellationException?) = job.cancel(cause)
}
