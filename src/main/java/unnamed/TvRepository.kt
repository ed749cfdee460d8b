package unnamed

import android.content.SharedPreferences
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

/**
 * The repository: server address, token store, device info and API client. Two shapes (merged):
 * the repository itself, whose [storage] is the ServerConfig and [lock] the settings half, and
 * the settings half, whose [storage] is the SharedPreferences holding "server_base_url".
 */
class TvRepository private constructor(
    @JvmField val storage: Any,
    @JvmField val lock: Any,
    @JvmField val store: DeviceSession,
    @JvmField val holder: DeviceInfo,
) {
    constructor(config: ServerConfig, store: DeviceSession, info: DeviceInfo) :
        this(config, TvRepository(store.preferences, Any(), store, info), store, info)

    @JvmField val client = ApiClient { serverBaseUrl() }
    private var pairingCode: String? = null

    private val settings get() = (lock as? TvRepository ?: this).storage as SharedPreferences

    fun serverBaseUrl(): String =
        settings.getString(KEY_SERVER_BASE_URL, null) ?: ((storage as? ServerConfig) ?: ServerConfig()).defaults.serverBaseUrl

    /** Saves [url] as the server address; what is no URL is refused with a message. */
    fun setServerBaseUrl(url: String): String {
        val parsed = url.trim().toHttpUrlOrNull() ?: throw IllegalArgumentException("Alamat server tidak valid.")
        val saved = parsed.toString().let { if (it.endsWith("/")) it else "$it/" }
        check(settings.edit().putString(KEY_SERVER_BASE_URL, saved).commit()) { "Alamat server tidak dapat disimpan." }
        return saved
    }

    fun hasDeviceToken(): Boolean = !store.getDeviceToken().isNullOrBlank()

    /** Runs [block] with the stored token; a 401 clears the token. */
    suspend fun <T> runWithAuth(block: suspend (String) -> T): T {
        val token = store.getDeviceToken() ?: throw HttpException(401, "missing_token", null, "Token perangkat belum tersedia.")
        try {
            return block(token)
        } catch (e: HttpException) {
            if (e.statusCode == 401) store.clearDeviceToken()
            throw e
        }
    }

    suspend fun registerDevice(): Registration {
        val body = appJson.encodeToString(RegisterRequest.serializer(), RegisterRequest(store.getInstallationId(), holder.payload))
        val raw = client.executeRaw(client.buildRequest("tv/register", body, null))
        val pairing = appJson.decodeFromString(RegisterResponse.serializer(), raw).pairing
        pairingCode = pairing?.code
        return Registration(pairing, raw)
    }

    /** Asks whether the cashier approved the current code; on "paired" the issued token is stored. */
    suspend fun checkPairingStatus(): PairingStatusResponse {
        val code = pairingCode ?: throw HttpException(410, null, null, "Kode pairing tidak tersedia.", "INVALID_DEVICE_PAIRING")
        val body = appJson.encodeToString(PairingStatusRequest.serializer(), PairingStatusRequest(store.getInstallationId(), code))
        val answer = client.execute(client.buildRequest("tv/pairing/status", body, null), PairingStatusResponse.serializer())
        val token = answer.deviceToken
        if (answer.status == "paired" && !token.isNullOrBlank()) {
            store.saveDeviceToken(token)
            store.saveDeviceTokenContext(DeviceTokenContext(answer.deviceId, store.getInstallationId()))
            pairingCode = null
        }
        return answer
    }

    fun resetPairing() {
        pairingCode = null
        store.clearDeviceToken()
    }

    companion object {
        const val KEY_SERVER_BASE_URL = "server_base_url"
    }
}
