package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for Animatable.snapTo's block: the value jumps to the target and the velocity stops.
class SnapStep(private val animator: PositionAnimator, private val target: PackedOffset, @Suppress("UNUSED_PARAMETER") completion: Any?) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? {
        animator.motion.valueHolder.value = animator.clamp(target)
        animator.motion.velocity.reset()
        animator.target.value = target
        return Unit
    }
}
