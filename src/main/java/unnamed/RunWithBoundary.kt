/*
 * Runs one animation of the owner's motion toward a seed target and reports whether it stopped at
 * a boundary or simply finished. It primes the owner's velocity, target and running flag. It then
 * copies the motion into a separate run state that the animation drives. Afterwards it clears
 * velocity, frame time and the running flag, and the cancellation path does the same cleanup
 * before rethrowing.
 */
package unnamed

import java.util.concurrent.CancellationException

class RunWithBoundary(
    private val owner: PositionAnimator,
    private val input: Any?,
    private val seed: TargetAnimation,
    private val durationMillis: Long,
) {
    suspend operator fun invoke(): RunWithBoundaryOutcome {
        try {
            owner.motion.velocity = (owner.converter.toVector as (Any?) -> Any?)(input) as MotionVector
            owner.target.value = seed.targetValue
            owner.runningFlag.value = true
            // The run state gets its own copy of the velocity vector, so the animation can change
            // it without touching the owner's motion until the run ends.
            val current = owner.motion
            val runState = RunWithBoundaryState(
                current.converter,
                current.valueHolder.value,
                Vectors.copy(current.velocity),
                current.lastFrameNanos,
                Long.MIN_VALUE,
                current.running
            )
            // The boundary job can set this flag during the run; it is read afterwards to choose
            // between BoundReached and Finished.
            val boundary = BooleanFlag()
            AnimationRunner.run(runState, seed, durationMillis, BoundaryJob(owner, runState, boundary, 0))
            val reason = if (boundary.isSet) EndReason.BoundReached else EndReason.Finished
            val motion = owner.motion
            motion.velocity.reset()
            motion.lastFrameNanos = Long.MIN_VALUE
            owner.runningFlag.value = false
            return RunWithBoundaryOutcome(3, runState, reason)
        } catch (e: CancellationException) {
            val motion = owner.motion
            motion.velocity.reset()
            motion.lastFrameNanos = Long.MIN_VALUE
            owner.runningFlag.value = false
            throw e
        }
    }
}
