package unnamed

// Stands in for androidx.compose.ui.input.pointer.PointerEvent (changes and type).
class PointerEventData(val changes: List<PointerChangeData>, val kind: Int)
