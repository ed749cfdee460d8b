package unnamed

// Stands in for the cancel handle of a booked reminder (DisposableHandle-like).
class Cancellable(val owner: ReminderViewModel, val marker: Long) {
    var cancelled = false
        private set

    fun cancel() {
        cancelled = true
    }
}
