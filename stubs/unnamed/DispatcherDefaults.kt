package unnamed

import kotlinx.coroutines.SupervisorJob

/** Stand-in for kotlinx.coroutines.SupervisorJob(); withAlpha for Compose's Color.copy(alpha) on a packed sRGB color. */
object DispatcherDefaults {
    @JvmStatic
    fun newJob(): CoroutineContextType = CoroutineContextType(SupervisorJob())

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long {
        val a = (alpha.coerceIn(0f, 1f) * 255f + 0.5f).toInt()
        val argb = ((color ushr 32).toInt() and 0xFFFFFF) or (a shl 24)
        return (argb.toLong() and 0xFFFFFFFFL) shl 32
    }
}
