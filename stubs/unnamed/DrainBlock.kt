package unnamed

// Stands in for the sequence { } block that yields every queued delta until the poller is empty.
class DrainBlock(private val source: ChannelPoller, @Suppress("UNUSED_PARAMETER") completion: Any?, @Suppress("UNUSED_PARAMETER") kind: Int) {
    suspend fun SequenceScope<Any?>.drain() {
        while (true) yield(source.poll() ?: return)
    }
}
