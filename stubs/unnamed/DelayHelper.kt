package unnamed

/** Stand-in for kotlinx.coroutines.DelayKt.delay and CoroutineContext.plus. */
object DelayHelper {
    @JvmStatic
    suspend fun delay(millis: Long) = kotlinx.coroutines.delay(millis)

    @JvmStatic
    fun plus(job: CoroutineContextType, element: Any?): CoroutineContextHolder =
        CoroutineContextHolder(if (element is kotlin.coroutines.CoroutineContext) job.job + element else job.job)
}
