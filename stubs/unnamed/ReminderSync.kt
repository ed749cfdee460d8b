package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for two merged things: the launched block that books a reminder at a marker, and (create) the
// kotlinx Channel(capacity, onBufferOverflow, onUndeliveredElement) factory.
class ReminderSync(
    @Suppress("UNUSED_PARAMETER") owner: ReminderViewModel,
    private val marker: Long,
    private val schedule: ReminderSchedule,
    private val cancellable: Cancellable,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? {
        schedule.book(marker, cancellable)
        return Unit
    }

    companion object {
        @JvmStatic
        fun create(capacity: Int, @Suppress("UNUSED_PARAMETER") mask: Int, @Suppress("UNUSED_PARAMETER") onUndelivered: Any?): DeltaChannel =
            DeltaChannel(capacity)
    }
}
