package unnamed

// Stands in for androidx.compose.foundation.gestures.ScrollableState: a position moved by scrollBy.
class ScrollTarget {
    var position = 0f

    fun scrollBy(delta: Float): Float {
        position += delta
        return delta
    }
}
