package unnamed

import kotlinx.coroutines.channels.Channel

// Stands in for kotlinx.coroutines.channels.Channel<WheelDelta>: offer ≈ trySend, poll ≈ tryReceive.
class DeltaChannel(capacity: Int) {
    private val channel = Channel<WheelDelta>(capacity)

    fun offer(delta: WheelDelta): Any = if (channel.trySend(delta).isSuccess) delta else SendFailure

    fun poll(): WheelDelta? = channel.tryReceive().getOrNull()
}
