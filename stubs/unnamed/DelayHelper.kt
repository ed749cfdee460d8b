package unnamed

/** Stand-in for CoroutineContext.plus. */
object DelayHelper {
    @JvmStatic
    fun plus(job: CoroutineContextType, element: Any?): CoroutineContextHolder =
        CoroutineContextHolder(if (element is kotlin.coroutines.CoroutineContext) job.job + element else job.job)
}
