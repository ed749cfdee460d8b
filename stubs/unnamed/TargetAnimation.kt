package unnamed

// Stands in for androidx.compose.animation.core.Animation (its target value).
class TargetAnimation(val targetValue: Any?)
