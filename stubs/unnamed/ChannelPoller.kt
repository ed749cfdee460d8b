package unnamed

// Stands in for the tryReceive lambda over a channel.
class ChannelPoller(private val channel: DeltaChannel, @Suppress("UNUSED_PARAMETER") kind: Int) {
    fun poll(): WheelDelta? = channel.poll()
}
