package unnamed

// Stands in for the fling/animation spec handed to a scroll step.
class ScrollSpec
