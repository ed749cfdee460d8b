package unnamed

// Stands in for androidx.compose.animation.core.AnimationVector.
class MotionVector(vararg val values: Float) {
    fun reset() {
        values.fill(0f)
    }
}
