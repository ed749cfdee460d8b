package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Stands in for kotlinx.coroutines.flow.DistinctFlowImpl: repeats are dropped by ScreenRenderer kind 0.
class DistinctFlow(private val upstream: Flow<Any?>) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val last = ValueRef()
        last.value = Markers.UNSET
        upstream.collect(ScreenRenderer(this, last, collector))
    }
}
