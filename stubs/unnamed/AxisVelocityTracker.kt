package unnamed

// Stands in for androidx.compose.ui.input.pointer.util.VelocityTracker1D fed with deltas: distance over time, per second.
class AxisVelocityTracker {
    private val times = ArrayList<Long>()
    private val deltas = ArrayList<Float>()

    fun addSample(delta: Float, timeMillis: Long) {
        times.add(timeMillis)
        deltas.add(delta)
    }

    fun computeVelocity(max: Float): Float {
        if (times.size < 2) return 0f
        val span = times.last() - times.first()
        if (span <= 0L) return 0f
        var distance = 0f
        // A whole-history average, whereas VelocityTracker1D weighs only recent samples.
        for (i in 1 until deltas.size) distance += deltas[i]
        return (distance * 1000f / span).coerceIn(-max, max)
    }
}
