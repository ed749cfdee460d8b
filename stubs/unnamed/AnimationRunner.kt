package unnamed

import kotlinx.coroutines.yield

// Stands in for androidx.compose.animation.core.SuspendAnimationKt.animate: linear frames of 16 ms toward the target.
object AnimationRunner {
    @JvmStatic
    suspend fun run(state: RunWithBoundaryState, animation: TargetAnimation, durationMillis: Long, frame: BoundaryJob) {
        val converter = state.converter
        val from = (converter.toVector(state.valueHolder.value) as MotionVector).values
        val to = (converter.toVector(animation.targetValue) as MotionVector).values
        val frames = maxOf(1L, durationMillis / 16)
        val start = if (state.lastFrameNanos == Long.MIN_VALUE) 0L else state.lastFrameNanos
        state.running = true
        var index = 0L
        while (state.running && index < frames) {
            yield()
            index++
            val f = index.toFloat() / frames
            state.valueHolder.value = converter.fromVector(MotionVector(*FloatArray(from.size) { from[it] + (to[it] - from[it]) * f }))
            // Velocity is the constant slope of the whole run, unlike animate, whose velocity
            // follows the spec's easing.
            state.velocity = MotionVector(*FloatArray(from.size) { (to[it] - from[it]) * 1000f / maxOf(1L, durationMillis) })
            state.lastFrameNanos = start + index * 16_000_000L
            frame.onFrame()
        }
        state.running = false
        state.finishedNanos = state.lastFrameNanos
    }
}
