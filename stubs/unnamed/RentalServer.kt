// Stand-in for the shop's rental server: in-process HTTP on 127.0.0.1 with real state. Only a test's own
// calls (the cashier) approve codes, change billing, reset devices or make the server fail.
package unnamed

import android.content.Context
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.Json
import java.net.InetSocketAddress
import java.util.UUID

class RentalServer(var codeTtlSeconds: Long = 600) {
    class Command(val id: Long, val type: String, val value: String?)
    class Ack(val commandId: Long, val status: String, val message: String?)

    class Device(val installationId: String) {
        val deviceId = "tv-" + installationId.take(8)
        var code: String? = null
        var codeExpiresAt = 0L
        var approved = false
        var token: String? = null
        var tokenDelivered = false
        var status = "not_paid"
        var sessionEndsAt = 0L
        var durationMinutes: Long? = null
        var name: String? = null
        var readyMessage: String? = null
        var config: Triple<Long, Long, Long>? = null
        var heartbeats = 0
        var model: String? = null
        val commands = mutableListOf<Command>()
        val acks = mutableListOf<Ack>()
    }

    private val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private val devices = LinkedHashMap<String, Device>()
    private var nextCommandId = 1L
    private var failStatus = 0
    private var update: JsonObject? = null
    val requests = mutableListOf<String>()

    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}/api/"

    init {
        http.createContext("/api/") { ex -> ex.use { handle(it) } }
        http.start()
    }

    fun stop() = http.stop(0)

    private fun now() = System.currentTimeMillis()

    // --- the cashier's dashboard (test calls) ---
    @Synchronized fun device(): Device = devices.values.last()
    @Synchronized fun approve(code: String): Device {
        val device = devices.values.first { it.code == code.filter(Char::isDigit) && now() < it.codeExpiresAt }
        device.approved = true
        device.token = UUID.randomUUID().toString()
        return device
    }
    /** A device paired outside the app's flow: returns its token (store it with DeviceSession.saveDeviceToken). */
    @Synchronized fun addPairedDevice(installationId: String): String {
        val device = devices.getOrPut(installationId) { Device(installationId) }
        device.approved = true; device.tokenDelivered = true
        return UUID.randomUUID().toString().also { device.token = it }
    }
    @Synchronized fun setBilling(device: Device, status: String) { device.status = status; device.durationMinutes = null }
    @Synchronized fun startSession(device: Device, minutes: Long) {
        device.status = "active"; device.durationMinutes = minutes; device.sessionEndsAt = now() + minutes * 60_000L
    }
    @Synchronized fun setConfig(device: Device, poll: Long, heartbeat: Long, offline: Long) { device.config = Triple(poll, heartbeat, offline) }
    @Synchronized fun resetDevice(device: Device) {
        device.token = null; device.approved = false; device.tokenDelivered = false; device.code = null
    }
    @Synchronized fun queueCommand(device: Device, type: String, value: String? = null): Long =
        nextCommandId++.also { device.commands += Command(it, type, value) }
    @Synchronized fun publishUpdate(version: Int, versionName: String, url: String, checksum: String?) {
        update = buildJsonObject { put("version", version); put("versionName", versionName); put("url", url); put("checksum", checksum) }
    }
    /** Answers every request with [status] (e.g. 500); 0 serves normally again. */
    @Synchronized fun failWith(status: Int) { failStatus = status }

    /** Points the app on [context] at this server (the saved server address). */
    fun pointAppAt(context: Context) {
        context.getSharedPreferences("ps_rental_tv_device", Context.MODE_PRIVATE).edit().putString("server_base_url", baseUrl).commit()
    }

    // --- HTTP ---
    @Synchronized private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path.removePrefix("/api/")
        requests += path
        val body = ex.requestBody.readBytes().decodeToString().takeIf { it.isNotBlank() }?.let { Json.parseToJsonElement(it).jsonObject }
        val (status, answer) = if (failStatus != 0) failStatus to error("server_error", "SERVER_ERROR", "Server sedang gangguan.")
        else route(path, body, ex.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer "))
        val bytes = answer.toString().toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.write(bytes)
    }

    private fun error(reason: String?, code: String?, message: String) =
        buildJsonObject { put("reason", reason); put("code", code); put("message", message) }

    private fun route(path: String, body: JsonObject?, token: String?): Pair<Int, JsonObject> {
        if (path == "tv/register") {
            val id = body!!["installationId"]!!.jsonPrimitive.content
            val device = devices.getOrPut(id) { Device(id) }
            device.model = body["device"]?.jsonObject?.get("model")?.jsonPrimitive?.content
            if (device.tokenDelivered) return 409 to error("already_paired", "TOKEN_ALREADY_ISSUED", "Perangkat sudah dipasangkan.")
            val code = (100000..999999).random().toString()
            device.code = code; device.approved = false; device.codeExpiresAt = now() + codeTtlSeconds * 1000L
            return 200 to buildJsonObject {
                put("pairing", buildJsonObject {
                    put("code", code); put("displayCode", code.take(3) + " " + code.drop(3)); put("expiresInSeconds", codeTtlSeconds)
                })
            }
        }
        if (path == "tv/pairing/status") {
            val device = devices[body!!["installationId"]!!.jsonPrimitive.content]
            val code = body["code"]?.jsonPrimitive?.content
            if (device == null || device.code != code || (!device.approved && now() >= device.codeExpiresAt)) {
                return 410 to error("pairing_expired", "INVALID_DEVICE_PAIRING", "Kode pairing tidak berlaku.")
            }
            if (!device.approved) return 200 to buildJsonObject { put("status", "pending") }
            if (device.tokenDelivered) return 409 to error("already_paired", "TOKEN_ALREADY_ISSUED", "Token sudah diberikan.")
            device.tokenDelivered = true
            return 200 to buildJsonObject { put("status", "paired"); put("deviceToken", device.token); put("deviceId", device.deviceId) }
        }
        val device = devices.values.firstOrNull { token != null && it.token == token }
            ?: return 401 to error("invalid_token", "INVALID_DEVICE_TOKEN", "Token perangkat tidak berlaku.")
        return when {
            path == "tv/status" -> 200 to statusOf(device)
            path == "tv/heartbeat" -> {
                device.heartbeats++
                device.model = body?.get("model")?.jsonPrimitive?.content
                200 to buildJsonObject { put("ok", true) }
            }
            path.startsWith("tv/commands/") && path.endsWith("/ack") -> {
                val id = path.removePrefix("tv/commands/").removeSuffix("/ack").toLongOrNull()
                val command = device.commands.firstOrNull { it.id == id }
                    ?: return 404 to error("unknown_command", "UNKNOWN_COMMAND", "Perintah tidak ditemukan.")
                device.commands -= command
                device.acks += Ack(command.id, body!!["status"]!!.jsonPrimitive.content, body["message"]?.jsonPrimitive?.content)
                200 to buildJsonObject { put("ok", true); put("commandId", command.id) }
            }
            else -> 404 to error("not_found", null, "Tidak ditemukan: $path")
        }
    }

    private fun statusOf(device: Device): JsonObject {
        if (device.status == "active" && now() >= device.sessionEndsAt) device.status = "ready"
        return buildJsonObject {
            put("status", device.status)
            if (device.status == "active") {
                put("remainingSeconds", (device.sessionEndsAt - now()) / 1000L)
                put("durationMinutes", device.durationMinutes)
            }
            put("data", buildJsonObject {
                put("rental", buildJsonObject { put("name", device.name); put("readyMessage", device.readyMessage) })
                put("device", buildJsonObject { device.model?.let { put("displayName", it) } })
                device.config?.let { (poll, heartbeat, offline) ->
                    put("config", buildJsonObject { put("pollSeconds", poll); put("heartbeatSeconds", heartbeat); put("offlineSeconds", offline) })
                }
            })
            put("commands", buildJsonArray {
                device.commands.forEach { c -> add(buildJsonObject { put("id", c.id); put("type", c.type); put("value", c.value) }) }
            })
            update?.let { put("update", it) }
        }
    }
}
