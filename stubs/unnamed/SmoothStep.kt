package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

// Stands in for the animateTo lambda launched by ScreenRenderer kind 3: animates the animator to the packed offset.
class SmoothStep(private val animator: PositionAnimator, private val packed: Long, @Suppress("UNUSED_PARAMETER") completion: Any?) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? = animator.mutex.withLock {
        RunWithBoundary(animator, animator.converter.fromVector(animator.motion.velocity), TargetAnimation(PackedOffset(packed)), 160L)()
    }
}
