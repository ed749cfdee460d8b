package unnamed

// Stands in for the scroll owner SendAckCommand kind 0 drives: its logic, completion and flags.
class ScrollController(val scrollLogic: ScrollLogic) {
    val completion = ScrollCompletion()
    var isScrolling = false
    var scrollRequested = false
}
