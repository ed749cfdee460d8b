package unnamed

// Stands in for kotlinx.coroutines.flow.internal.NullSurrogateKt's "no value yet" symbol.
object Markers {
    @JvmField
    val UNSET: Any = Any()
}
