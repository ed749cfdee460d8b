package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive

// Stands in for the scroll block SendAckCommand kind 0 runs: scrolls the target by the packed offset along the logic's axis.
class ScrollStep(
    private val target: ScrollTarget,
    private val controller: ScrollController,
    @Suppress("UNUSED_PARAMETER") spec: ScrollSpec,
    private val offset: Long,
    private val job: Job,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? {
        job.ensureActive()
        val logic = controller.scrollLogic
        return target.scrollBy(logic.axisValue(logic.adjustOffset(offset)))
    }
}
