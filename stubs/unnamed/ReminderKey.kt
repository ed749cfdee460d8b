package unnamed

// Stands in for the CompositionLocal key of the reminder schedule.
object ReminderKey
