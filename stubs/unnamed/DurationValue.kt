package unnamed

// Stands in for the time mark handed to ActionContinuation case 4.
class DurationValue(@JvmField val marker: Long)
