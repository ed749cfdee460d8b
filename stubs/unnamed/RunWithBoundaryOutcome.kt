package unnamed

// Stands in for androidx.compose.animation.core.AnimationResult.
class RunWithBoundaryOutcome(@Suppress("UNUSED_PARAMETER") mask: Int, val endState: RunWithBoundaryState, val endReason: EndReason)
