package unnamed

// Stands in for androidx.compose.animation.core.AnimationState (value, velocity, frame times, running).
class RunWithBoundaryState(
    val converter: VectorConverter,
    value: Any?,
    var velocity: MotionVector,
    var lastFrameNanos: Long,
    var finishedNanos: Long,
    var running: Boolean,
) {
    val valueHolder = ValueRef().also { it.value = value }
}
