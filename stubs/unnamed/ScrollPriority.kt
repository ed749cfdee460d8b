package unnamed

// Stands in for androidx.compose.foundation.MutatePriority.
enum class ScrollPriority { Default }
