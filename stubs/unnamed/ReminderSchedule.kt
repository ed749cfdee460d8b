package unnamed

// Stands in for the schedule a reminder owner keeps among its local values: booked markers with their handles.
class ReminderSchedule {
    val booked = LinkedHashMap<Long, Cancellable>()

    fun book(marker: Long, handle: Cancellable) {
        booked[marker] = handle
    }
}
