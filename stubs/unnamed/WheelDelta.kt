package unnamed

// Stands in for compose's MouseWheelScrollDelta: packed offset, time, immediate flag; merge adds the offsets.
class WheelDelta(val offset: Long, val timeMillis: Long, val immediate: Boolean) {
    fun merge(other: WheelDelta): WheelDelta {
        val x = java.lang.Float.intBitsToFloat((offset shr 32).toInt()) + java.lang.Float.intBitsToFloat((other.offset shr 32).toInt())
        val y = java.lang.Float.intBitsToFloat(offset.toInt()) + java.lang.Float.intBitsToFloat(other.offset.toInt())
        return WheelDelta(VelocityPacking.pack(x, y), other.timeMillis, immediate || other.immediate)
    }
}
