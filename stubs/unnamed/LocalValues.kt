package unnamed

// Stands in for CompositionLocal lookup (currentValueOf) on a node: the value the owner holds for the key.
object LocalValues {
    @JvmStatic
    fun find(owner: ReminderViewModel, key: Any): Any? = owner.locals[key]
}
