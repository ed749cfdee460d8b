package unnamed

// Stands in for Animatable.runAnimation's per-frame block: copy the frame into the animator, stop at its bounds.
class BoundaryJob(
    private val owner: PositionAnimator,
    private val state: RunWithBoundaryState,
    private val boundary: BooleanFlag,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) {
    fun onFrame() {
        val motion = owner.motion
        val value = state.valueHolder.value
        val clamped = owner.clamp(value)
        motion.valueHolder.value = clamped
        motion.velocity = Vectors.copy(state.velocity)
        motion.lastFrameNanos = state.lastFrameNanos
        if (clamped != value) {
            state.valueHolder.value = clamped
            boundary.value = true
            state.running = false
        }
    }
}
