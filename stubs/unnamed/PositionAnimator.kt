package unnamed

import kotlinx.coroutines.sync.Mutex

// Stands in for androidx.compose.animation.core.Animatable (state, converter, target, running flag, mutex, bounds).
class PositionAnimator(val converter: VectorConverter, initial: Any?, val clamp: (Any?) -> Any? = { it }) {
    val motion = RunWithBoundaryState(
        converter, initial, (converter.toVector(initial) as MotionVector).also { it.reset() }, Long.MIN_VALUE, Long.MIN_VALUE, false
    )
    val target = ValueRef().also { it.value = initial }
    val runningFlag = BooleanFlag()
    val mutex = Mutex()
}
