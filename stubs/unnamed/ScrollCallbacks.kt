package unnamed

// Stands in for the scroll handler's callbacks (onScrollStopped with the fling velocity).
class ScrollCallbacks(val onStopped: suspend (Velocity) -> Unit)
