package unnamed

import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Merged blocks. Kind 13 collects the view model's state into ScreenRenderer kind 2 (plain views
 * of [activity]); kind 22 is the status call (invoked with the token); kind 23 moves the
 * countdowns of the shown screen once a second.
 */
class RepoQueryLambda(private val owner: Any, private val activity: Any?, private val completion: Any?, private val kind: Int) :
    SuspendBlock, suspend (String) -> StatusResponse {

    constructor(owner: Any, completion: Any?, kind: Int) : this(owner, null, completion, kind)

    override suspend fun run(scope: CoroutineScope): Any? {
        val vm = owner as TvPairingViewModel
        if (kind == 13) {
            vm.stateFlow.flow.collect(ScreenRenderer(2, activity, vm))
        } else {
            while (true) {
                delay(1000L)
                tick(vm)
            }
        }
        return Unit
    }

    private fun tick(vm: TvPairingViewModel) {
        val now = SystemClock.elapsedRealtime()
        while (true) {
            val value = vm.stateFlow.value
            val next = when (value) {
                is PairingState -> vm.tokenTimer?.let { value.copy(expiresInSeconds = it.remainingSeconds(now)) }
                is SessionState -> vm.sessionTimer?.let { value.copy(remainingSeconds = it.remainingSeconds(now)) }
                is OfflineState -> vm.sessionTimer?.takeIf { value.sessionSecondsLeft != null }
                    ?.let { value.copy(sessionSecondsLeft = it.remainingSeconds(now)) }
                is PinLockState -> if (value.lockoutSeconds <= 0L) null else {
                    val left = (vm.pinGuard.remainingLockMillis(now) + 999L) / 1000L
                    if (left > 0L) value.copy(lockoutSeconds = left) else value.copy(errorMessage = null, attemptsLeft = 3, lockoutSeconds = 0L)
                }
                else -> null
            }
            if (next == null || next == value || vm.stateFlow.compareAndSet(value, next)) return
        }
    }

    override suspend fun invoke(token: String): StatusResponse {
        val client = (owner as TvRepository).client
        return client.execute(client.buildRequest("tv/status", null, token), StatusResponse.serializer())
    }
}

/** Kind 16: the heartbeat, sending the device info. */
class SessionCallLambda(private val owner: Any, private val info: DeviceInfo, private val completion: Any?, private val kind: Int) :
    suspend (String) -> Unit {
    override suspend fun invoke(token: String) {
        val client = (owner as TvRepository).client
        client.executeRaw(client.buildRequest("tv/heartbeat", appJson.encodeToString(DevicePayload.serializer(), info.payload), token))
    }
}

/** Kind 9: the view model's sync loop. */
class SyncLoopRoutine(private val owner: Any, private val completion: Any?, private val kind: Int) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? {
        (owner as TvPairingViewModel).runSyncLoop()
        return Unit
    }
}
