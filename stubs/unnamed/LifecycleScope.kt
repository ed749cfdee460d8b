package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

/** Stand-in for androidx.lifecycle.LifecycleCoroutineScopeImpl: cancelled when its lifecycle is destroyed. */
class LifecycleScope(@JvmField val lifecycle: ActivityLifecycle, holder: CoroutineContextHolder) : CoroutineScope {
    override val coroutineContext: CoroutineContext = holder.context

    /**
     * Unlike AndroidX, this adds no lifecycle observer, so a later destroy never cancels this
     * scope.
     */
    fun register() {
        if (lifecycle.destroyed) cancel()
    }
}
