package unnamed

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

// Stands in for compose foundation's ScrollingLogic: axis, direction and one scroll at a time on its target.
class ScrollLogic(val target: ScrollTarget, private val horizontal: Boolean, private val reverse: Boolean) {
    private val mutex = Mutex()

    fun axisValue(offset: Long): Float = java.lang.Float.intBitsToFloat((if (horizontal) offset shr 32 else offset).toInt())

    fun adjustOffset(offset: Long): Long = if (reverse) offset xor 0x8000000080000000UL.toLong() else offset

    fun dispatchScroll(offset: Long): Float = target.scrollBy(axisValue(adjustOffset(offset)))

    suspend fun scroll(@Suppress("UNUSED_PARAMETER") priority: ScrollPriority, step: SuspendBlock): Any? =
        mutex.withLock { coroutineScope { step.run(this) } }
}
