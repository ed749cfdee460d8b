package unnamed

// Stands in for the handler's pending scroll job (kotlinx Job holder).
class ScrollTask
