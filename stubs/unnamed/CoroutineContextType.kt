package unnamed

import kotlinx.coroutines.CompletableJob

/** Stand-in for kotlinx.coroutines.CompletableJob (SupervisorJob()). */
class CoroutineContextType(@JvmField val job: CompletableJob)
