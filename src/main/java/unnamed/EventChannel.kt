package unnamed

import java.security.MessageDigest

/** The admin PIN guard: the PIN's SHA-256, misses in a row and the lock-out end (elapsedRealtime ms). */
class EventChannel {
    @JvmField var pinHash: ByteArray? = ADMIN_PIN?.let { MessageDigest.getInstance("SHA-256").digest(it.toByteArray()) }
    @JvmField var failedAttempts = 0
    @JvmField var lockedUntilMs = 0L

    fun remainingLockMillis(now: Long): Long = maxOf(lockedUntilMs - now, 0L)
}

sealed class PinResult
object NoAttempt : PinResult()
object PinAccepted : PinResult()
data class PinRemaining(@JvmField val remaining: Int) : PinResult()
data class PinLockedUntil(@JvmField val untilMs: Long) : PinResult()
