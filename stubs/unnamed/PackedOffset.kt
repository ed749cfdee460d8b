package unnamed

// Stands in for androidx.compose.ui.geometry.Offset (x in the high 32 bits, y in the low, as float bits).
data class PackedOffset(val packed: Long)
