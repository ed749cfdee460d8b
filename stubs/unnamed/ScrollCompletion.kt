package unnamed

import java.util.concurrent.CancellationException

// Stands in for the scroll's completion signal: finished normally, and completed with the cancellation (or null).
class ScrollCompletion {
    var finished = false
    var completed = false
    var cause: CancellationException? = null

    fun finish() {
        finished = true
    }

    fun complete(cancellation: CancellationException?) {
        completed = true
        cause = cancellation
    }
}
