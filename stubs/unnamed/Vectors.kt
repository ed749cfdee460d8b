package unnamed

// Stands in for androidx.compose.animation.core.AnimationVectorsKt.copy.
object Vectors {
    @JvmStatic
    fun copy(vector: MotionVector): MotionVector = MotionVector(*vector.values.copyOf())
}
