package unnamed

// Stands in for androidx.compose.ui.unit.VelocityKt.Velocity(x, y): packs two floats into a long.
object VelocityPacking {
    @JvmStatic
    fun pack(x: Float, y: Float): Long =
        (java.lang.Float.floatToRawIntBits(x).toLong() shl 32) or (java.lang.Float.floatToRawIntBits(y).toLong() and 0xffffffffL)
}
