package unnamed

// Stands in for androidx.compose.animation.core.TwoWayConverter.
class VectorConverter(val toVector: (Any?) -> Any?, val fromVector: (MotionVector) -> Any?)
