package unnamed

import android.os.Build
import kotlinx.serialization.Serializable

class ServerDefaults(@JvmField val serverBaseUrl: String)

class ServerConfig {
    @JvmField val defaults = ServerDefaults(DEFAULT_SERVER_BASE_URL)

    companion object {
        /** Build setting: the server used until an admin saves another address. */
        const val DEFAULT_SERVER_BASE_URL = "https://rental.invalid/api/"
    }
}

@Serializable
data class DevicePayload(val model: String, val manufacturer: String, val sdkInt: Int)

/** This TV as it is reported at registration and with each heartbeat. */
class DeviceInfo(model: String?, manufacturer: String?) {
    val payload = DevicePayload(model ?: Build.MODEL ?: "", manufacturer ?: Build.MANUFACTURER ?: "", Build.VERSION.SDK_INT)
}

/** Seconds left of a countdown started at [startedAt] (elapsedRealtime ms). */
class CountdownTimer(private val seconds: Long, private val startedAt: Long) {
    fun remainingSeconds(now: Long): Long = maxOf(seconds - (now - startedAt) / 1000L, 0L)
}
