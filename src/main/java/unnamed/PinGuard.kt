package unnamed

/** The admin PIN guard: the PIN's SHA-256, misses in a row and the lock-out end (elapsedRealtime ms). */
class PinGuard {
    @JvmField var pinHash: ByteArray? = ADMIN_PIN_SHA256?.chunked(2)?.map { it.toInt(16).toByte() }?.toByteArray()
    @JvmField var failedAttempts = 0
    @JvmField var lockedUntilMs = 0L

    fun remainingLockMillis(now: Long): Long = maxOf(lockedUntilMs - now, 0L)

    companion object {
        /** Build setting: the hex SHA-256 of the admin PIN; null ships the build without one. */
        @JvmField val ADMIN_PIN_SHA256: String? = null
    }
}

sealed class PinResult
object NoAttempt : PinResult()
object PinAccepted : PinResult()
data class PinRemaining(@JvmField val remaining: Int) : PinResult()
data class PinLockedUntil(@JvmField val untilMs: Long) : PinResult()
