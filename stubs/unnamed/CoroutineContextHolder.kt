package unnamed

import kotlin.coroutines.CoroutineContext

/** Stand-in for kotlin.coroutines.CoroutineContext. */
class CoroutineContextHolder(@JvmField val context: CoroutineContext)
