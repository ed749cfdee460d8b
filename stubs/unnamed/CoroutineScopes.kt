package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

// Stands in for kotlinx.coroutines.BuildersKt.launch$default as called from Java.
object CoroutineScopes {
    @JvmStatic
    fun dispatchContinuation(scope: CoroutineScope, context: CoroutineContext?, block: SuspendBlock, @Suppress("UNUSED_PARAMETER") mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext) { block.run(this) }
}
