package unnamed

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.SerializationException
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.Json

/** The JSON models of the rental server's answers and the device's stored values. */
val appJson = Json { ignoreUnknownKeys = true }

/** The device's billing status, as the status call reports it. */
sealed class BillingStatus
object PairingChangedStatus : BillingStatus()
object ReadyStatus : BillingStatus()
object NotPaidStatus : BillingStatus()
class WaitingStatus : BillingStatus()
data class ActiveStatus(val remainingSeconds: Long, val durationMinutes: Long?) : BillingStatus()

@Serializable
data class RentalInfo(val name: String? = null, val readyMessage: String? = null, val detail: String? = null, val note: String? = null)

@Serializable
data class DeviceLabel(val displayName: String? = null, val deviceName: String? = null)

@Serializable
data class SyncConfig(val pollSeconds: Long = 5, val heartbeatSeconds: Long = 30, val offlineSeconds: Long = 90)

@Serializable
data class StatusData(val rental: RentalInfo? = null, val device: DeviceLabel? = null, val config: SyncConfig? = null)

/** The status answer: {"status": "ready|not_paid|waiting|active|pairing_changed", "remainingSeconds", "durationMinutes", "data", "commands", "update"}. */
@Serializable(with = StatusResponseSerializer::class)
class StatusResponse(val status: BillingStatus, val data: StatusData, val commands: List<TvCommand> = emptyList(), val update: UpdateInfo? = null)

@Serializable
private class StatusBody(
    val status: String,
    val remainingSeconds: Long = 0,
    val durationMinutes: Long? = null,
    val data: StatusData = StatusData(),
    val commands: List<TvCommand> = emptyList(),
    val update: UpdateInfo? = null,
)

object StatusResponseSerializer : KSerializer<StatusResponse> {
    override val descriptor = StatusBody.serializer().descriptor

    override fun deserialize(decoder: Decoder): StatusResponse {
        val body = decoder.decodeSerializableValue(StatusBody.serializer())
        val status = when (body.status) {
            "pairing_changed" -> PairingChangedStatus
            "ready" -> ReadyStatus
            "not_paid" -> NotPaidStatus
            "waiting" -> WaitingStatus()
            "active" -> ActiveStatus(body.remainingSeconds, body.durationMinutes)
            else -> throw SerializationException("Status tidak dikenal: ${body.status}")
        }
        return StatusResponse(status, body.data, body.commands, body.update)
    }

    override fun serialize(encoder: Encoder, value: StatusResponse) {
        val s = value.status
        val name = when (s) {
            PairingChangedStatus -> "pairing_changed"
            ReadyStatus -> "ready"
            NotPaidStatus -> "not_paid"
            is WaitingStatus -> "waiting"
            is ActiveStatus -> "active"
        }
        encoder.encodeSerializableValue(
            StatusBody.serializer(),
            StatusBody(name, (s as? ActiveStatus)?.remainingSeconds ?: 0, (s as? ActiveStatus)?.durationMinutes, value.data, value.commands, value.update),
        )
    }
}

@Serializable
data class PairingCode(val code: String? = null, val displayCode: String? = null, val expiresInSeconds: Long? = null)

@Serializable
data class RegisterResponse(val pairing: PairingCode? = null)

/** registerDevice's answer: the pairing code data and the body it came in. */
class Registration(val pairing: PairingCode?, val raw: String?)

@Serializable
data class RegisterRequest(val installationId: String, val device: DevicePayload)

@Serializable
data class PairingStatusRequest(val installationId: String, val code: String)

@Serializable
data class PairingStatusResponse(val status: String? = null, val deviceToken: String? = null, val deviceId: String? = null)

@Serializable
data class ErrorBody(val reason: String? = null, val code: String? = null, val message: String? = null)

@Serializable
enum class CommandStatus { @SerialName("applied") APPLIED, @SerialName("failed") FAILED }

@Serializable
data class CommandOutcome(val status: CommandStatus, val message: String? = null)

@Serializable
data class CommandAckResponse(val ok: Boolean = false, val commandId: Long = 0)

/** A server command for the billing guard: {"id", "type", "value"}. */
@Serializable
data class TvCommand(val id: Long, val type: String, val value: String? = null)

/** What the guard keeps so a running session still ends on time while offline. */
@Serializable
data class OfflineBillingSnapshot(val remainingSeconds: Long, val savedAtElapsedMs: Long, val savedAtWallMs: Long)

/** The pairing the device token was issued for. */
@Serializable
data class DeviceTokenContext(val deviceId: String?, val installationId: String)

/** Readers of what DeviceSession stores (its keys), for the billing guard. */
fun DeviceSession.getLastAppliedCommandId(): Long = preferences.getLong("last_applied_command_id", 0L)

fun DeviceSession.getOfflineBillingSnapshot(): OfflineBillingSnapshot? = preferences.getString("offline_billing_snapshot", null)
    ?.let { runCatching { appJson.decodeFromString(OfflineBillingSnapshot.serializer(), it) }.getOrNull() }
