package unnamed

import java.util.concurrent.CancellationException

// Stands in for kotlinx.coroutines.flow.internal.AbortFlowException.
class AbortCollection(val owner: Any) : CancellationException("Flow was aborted, no more elements needed")
