package unnamed

// Stands in for compose foundation's MouseWheelScrollingLogic base: logic, velocity trackers, dispatch and the stop callback.
open class ScrollInputHandler(val scrollLogic: ScrollLogic, callbacks: ScrollCallbacks, @Suppress("UNUSED_PARAMETER") density: Density) {
    var forceConsume = false
    val trackers = Pair(AxisVelocityTracker(), AxisVelocityTracker())
    val onStopped: suspend (Velocity) -> Unit = callbacks.onStopped

    suspend fun dispatch(step: ScrollDispatch) {
        scrollLogic.scroll(ScrollPriority.Default, step)
    }
}
