package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for the dispatch lambda of runSegment: scrolls by the latest merged delta.
class ScrollDispatch(
    @Suppress("UNUSED_PARAMETER") handler: WheelScrollHandler,
    private val logic: ScrollLogic,
    private val latest: ValueRef,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? = logic.dispatchScroll((latest.value as WheelDelta).offset)
}
