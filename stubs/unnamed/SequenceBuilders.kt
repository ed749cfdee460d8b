package unnamed

// Stands in for kotlin.sequences.SequencesKt.iterator(block).
object SequenceBuilders {
    @JvmStatic
    fun iterator(block: DrainBlock): Iterator<Any?> = kotlin.sequences.iterator { with(block) { drain() } }
}
