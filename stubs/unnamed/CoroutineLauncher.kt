package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/** Stand-in for kotlinx.coroutines.BuildersKt.launch$default; EMPTY for flow.internal EMPTY_RESUMES. */
object CoroutineLauncher {
    @JvmField
    val EMPTY = arrayOfNulls<Slot>(0)

    @JvmStatic
    fun launch(scope: CoroutineScope, context: Any?, block: SuspendBlock, mask: Int): Job =
        scope.launch(context as? CoroutineContext ?: EmptyCoroutineContext) { block.run(this) }
}
