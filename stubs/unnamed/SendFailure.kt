package unnamed

// Stands in for kotlinx.coroutines.channels.ChannelResult.Failed.
object SendFailure
