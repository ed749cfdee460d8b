package unnamed

// Stands in for androidx.compose.ui.input.pointer.PointerInputChange (scroll delta, time, history).
class PointerChangeData(val scrollDelta: Long, val uptimeMillis: Long, private val samples: List<HistorySample>) {
    fun history(): List<HistorySample> = samples
}
