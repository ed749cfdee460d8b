package unnamed

// Stands in for androidx.compose.animation.core.AnimationEndReason.
enum class EndReason { BoundReached, Finished }
