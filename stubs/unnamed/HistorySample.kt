package unnamed

// Stands in for androidx.compose.ui.input.pointer.HistoricalChange.
class HistorySample(val offset: Long, val uptimeMillis: Long)
