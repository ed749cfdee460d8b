package unnamed

// Stands in for androidx.compose.ui.unit.Velocity (x in the high 32 bits, y in the low, as float bits).
class Velocity(val packed: Long)
