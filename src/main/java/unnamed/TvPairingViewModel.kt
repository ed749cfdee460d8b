/*
 * Drives a TV's pairing and rental-status screens by running one background sync loop and
 * publishing screen states to stateFlow. runSyncLoop picks pairDevice while the repository has no
 * device token and pollStatus once it has one, so it moves between them as the token appears or is
 * removed. Failures in either are turned into error or offline screens and retried after
 * backoffDelay. openSettings stops the loop and remembers the screen in pendingState, and
 * restorePendingState puts that screen back and restarts the loop.
 */
package unnamed

import android.app.Application
import android.os.SystemClock
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class TvPairingViewModel(application: Application) : BaseViewModel() {
    @JvmField val repository = TvRepository(ServerConfig(), DeviceSession(application), DeviceInfo(null, null))
    @JvmField val stateFlow: MutableUiState = FlowFactory.create(PreparingState())
    val stateHolder = UiStateHolder(stateFlow)
    @JvmField val pinGuard = PinGuard()
    var pollJob: Job? = null
    /**
     * The poll, heartbeat and offline intervals start at these defaults and are replaced, within
     * clamped ranges, by each status response that carries a config.
     */
    var pollIntervalSec = 5L
    var heartbeatIntervalSec = 30L
    var offlineAfterSec = 90L
    /**
     * Only applyStatus sets this, so it holds the last status-derived screen even while stateFlow
     * shows an error screen; onConnectionError reads it.
     */
    var currentState: TvScreenState? = null
    @JvmField var pendingState: TvScreenState? = null
    @JvmField var sessionTimer: CountdownTimer? = null
    @JvmField var tokenTimer: CountdownTimer? = null
    /**
     * Holds the elapsedRealtime in milliseconds of the last successful status request, and stays
     * null until the first one succeeds.
     */
    var lastStatusTime: Long? = null
    var deviceName = "Rental PS"
    var deviceModel = "Android TV"

    init {
        // Launches a coroutine in the view model's scope, then polling starts with the preparing
        // screen shown.
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, RepoQueryLambda(this, null, 23), 3)
        startPolling(true)
    }

    fun applyStatus(response: StatusResponse) {
        val data = response.data
        val rental = data.rental
        val device = data.device
        val name = rental?.name
        deviceName = if (name.isNullOrBlank()) "Rental PS" else name
        deviceModel = device?.displayName?.takeUnless { it.isBlank() }
            ?: device?.deviceName?.takeUnless { it.isBlank() }
            ?: "Android TV"
        // Every status except ActiveStatus clears sessionTimer, so the offline screen only shows
        // remaining time while a session is active.
        val screen: TvScreenState = when (val status = response.status) {
            PairingChangedStatus -> RestoringState("Status pairing berubah. Menyambungkan ulang perangkat...")
            ReadyStatus -> {
                sessionTimer = null
                val ready = rental?.readyMessage
                ReadyState(deviceName, deviceModel, if (ready.isNullOrBlank()) "PS Siap Digunakan" else ready, rental?.detail, rental?.note)
            }
            NotPaidStatus -> {
                sessionTimer = null
                NotPaidState(deviceName, deviceModel)
            }
            is WaitingStatus -> {
                sessionTimer = null
                WaitingState(deviceName, deviceModel)
            }
            is ActiveStatus -> {
                // A negative remaining time is clamped to 0. Total duration is given in seconds,
                // for example 90 minutes becomes 5400.
                val remaining = if (status.remainingSeconds < 0L) 0L else status.remainingSeconds
                sessionTimer = CountdownTimer(remaining, SystemClock.elapsedRealtime())
                SessionState(deviceName, deviceModel, remaining, status.durationMinutes?.times(60L), null)
            }
        }
        currentState = screen
        stateFlow.updateState(null, screen)
    }

    fun restorePendingState() {
        // Nothing happens unless the settings or PIN screen is showing. In that case polling
        // restarts without the preparing screen, so the saved screen stays visible until fresh
        // data arrives.
        if (stateFlow.value is ServerSettingsState || stateFlow.value is PinLockState) {
            stateFlow.updateState(null, pendingState ?: PreparingState())
            pendingState = null
            startPolling(false)
        }
    }

    suspend fun onConnectionError(e: IOException, attempt: Int) {
        val now = SystemClock.elapsedRealtime()
        // The disconnected screen appears only when no status has succeeded within offlineAfterSec;
        // earlier failures keep the current screen but still wait the backoff delay.
        if (lastStatusTime == null || now - lastStatusTime!! >= offlineAfterSec * 1000L) {
            val current = currentState
            // Not-paid and waiting screens are published again unchanged rather than replaced by
            // the disconnected screen.
            if (current is NotPaidState || current is WaitingState) {
                stateFlow.publish(current)
            } else {
                val msg = e.message
                val message = if (msg.isNullOrBlank()) "TV sedang mencoba terhubung kembali ke server." else msg
                // Reports elapsed whole seconds, so a status 45000 ms ago reads as 45 seconds.
                // maxOf keeps the value from going negative.
                val lastText = lastStatusTime?.let { "${maxOf((SystemClock.elapsedRealtime() - it) / 1000L, 0L)} detik lalu" }
                stateFlow.updateState(null, OfflineState("Koneksi terputus", message, lastText, sessionTimer?.remainingSeconds(SystemClock.elapsedRealtime()), attempt > 0))
            }
        }
        delay(backoffDelay(attempt))
    }

    fun startPolling(showPreparing: Boolean) {
        // Cancelling the previous job before launching keeps at most one loop started here running
        // at a time.
        pollJob?.cancel(null)
        if (showPreparing) stateFlow.updateState(null, PreparingState())
        pollJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, SyncLoopRoutine(this, null, 9), 3)
    }

    suspend fun runSyncLoop() {
        var failures = 0
        while (coroutineContext.isActive) {
            try {
                // pollStatus returns when the token is removed or rejected, and pairDevice returns
                // after pairing or expiry. Either normal return resets the failure count, and the
                // loop then re-checks the token.
                if (repository.hasDeviceToken()) pollStatus() else pairDevice()
                failures = 0
            } catch (e: CancellationException) { throw e } catch (e: HttpException) {
                failures++
                when {
                    e.statusCode == 401 -> stateFlow.updateState(null, RestoringState("Token perangkat tidak berlaku. Menunggu pairing ulang..."))
                    e.statusCode == 409 && (e.reason == "already_paired" || e.errorCode == "TOKEN_ALREADY_ISSUED") -> showTokenMissing()
                    else -> { val msg = e.message ?: "HTTP ${e.statusCode}"; stateFlow.updateState(null, ConnectionErrorState("Server menolak permintaan", msg)) }
                }
                delay(backoffDelay(failures))
            } catch (e: IOException) {
                failures++
                val current = stateFlow.value
                // While the pairing screen shows, a network failure only clears its checking flag,
                // so the code stays visible.
                if (current is PairingState) stateFlow.updateState(null, current.copy(checking = false))
                else { val msg = e.message; val message = if (msg.isNullOrBlank()) "Periksa alamat server dan koneksi jaringan TV." else msg; stateFlow.updateState(null, ConnectionErrorState("Server tidak dapat dijangkau", message)) }
                delay(backoffDelay(failures))
            } catch (e: RuntimeException) {
                failures++
                stateFlow.updateState(null, ConnectionErrorState("Aplikasi tidak dapat melanjutkan", e.message ?: "Terjadi kesalahan pada perangkat."))
                delay(backoffDelay(failures))
            }
        }
    }

    suspend fun pollStatus() {
        // Starting at 0 makes the first poll send a heartbeat once the device has been up longer
        // than heartbeatIntervalSec.
        var lastHeartbeat = 0L
        var failures = 0
        // The loop also ends as soon as the token is gone, which hands control back to
        // runSyncLoop.
        while (coroutineContext.isActive && repository.hasDeviceToken()) {
            try {
                val response = repository.runWithAuth(RepoQueryLambda(repository, null, 22))
                val now = SystemClock.elapsedRealtime()
                lastStatusTime = now
                failures = 0
                response.data.config?.let {
                    // Server values outside the ranges are pulled in. For example, pollSeconds 1
                    // becomes 2 and 500 becomes 300.
                    pollIntervalSec = MathUtils.clampLong(it.pollSeconds, 2L, 300L)
                    heartbeatIntervalSec = MathUtils.clampLong(it.heartbeatSeconds, 5L, 600L)
                    offlineAfterSec = MathUtils.clampLong(it.offlineSeconds, 10L, 3600L)
                }
                applyStatus(response)
                // Send a heartbeat once the last one is older than heartbeatIntervalSec; only a 401 stops polling
                if (now - lastHeartbeat >= heartbeatIntervalSec * 1000L) {
                    try {
                        repository.runWithAuth(SessionCallLambda(repository, repository.holder, null, 16))
                        lastHeartbeat = SystemClock.elapsedRealtime()
                    } catch (e: HttpException) {
                        if (e.statusCode == 401) throw e
                    } catch (e: IOException) {
                        // a failed heartbeat is retried on a later poll
                    }
                }
                delay(pollIntervalSec * 1000L)
            } catch (e: CancellationException) { throw e }
            catch (e: HttpException) {
                // A 401 on status, or on a heartbeat rethrown above, clears both timers and
                // returns, ending polling for this token.
                if (e.statusCode == 401) {
                    tokenTimer = null
                    sessionTimer = null
                    stateFlow.updateState(null, RestoringState("Akses TV sudah direset. Menunggu kode pairing baru..."))
                    return
                }
                // Any other HTTP error or network failure raises the consecutive count.
                // onConnectionError uses it for the offline screen and its backoff delay.
                failures++
                onConnectionError(e, failures)
            } catch (e: IOException) {
                failures++
                onConnectionError(e, failures)
            }
        }
    }

    suspend fun pairDevice() {
        val registration = try {
            repository.registerDevice()
        } catch (e: HttpException) {
            if (e.statusCode == 409 && e.reason == "already_paired") { showTokenMissing(); delay(5000L); return }
            else throw e
        }
        // Only show the pairing code when the server sent both code values
        val pairing = registration.pairing
        if (pairing != null && !pairing.code.isNullOrBlank() && !pairing.displayCode.isNullOrBlank()) {
            // A missing expiry defaults to 600 seconds. A negative one becomes 0, so the first
            // pass of the wait loop below treats the code as expired.
            val seconds = pairing.expiresInSeconds?.let { maxOf(it, 0L) } ?: 600L
            tokenTimer = CountdownTimer(seconds, SystemClock.elapsedRealtime())
            stateFlow.updateState(null, PairingState("PS Rental", pairing.displayCode ?: "", pairing.code ?: "", tokenTimer!!.remainingSeconds(SystemClock.elapsedRealtime()), false))
        } else {
            // The status code 200 marks a response that arrived but lacked pairing data.
            // runSyncLoop shows it as a server rejection and backs off.
            throw HttpException(200, null, registration.raw, "Server tidak mengirim data pairing yang lengkap.")
        }
        while (coroutineContext.isActive && !repository.hasDeviceToken()) {
            // A missing tokenTimer counts as 0 remaining and is handled the same as expiry.
            val remaining = tokenTimer?.remainingSeconds(SystemClock.elapsedRealtime()) ?: 0L
            if (remaining <= 0L) {
                // Pairing code expired: clear the stored device token
                val store = repository.store
                // Preference edits are made while holding the store's token lock.
                synchronized(store.tokenLock) {
                    store.preferences.edit().remove("device_token_iv")
                        .remove("device_token_ciphertext").apply()
                }
                // Besides the token, the stored token context, the last applied command id and the
                // offline billing snapshot are cleared, so the next pairDevice call starts from a
                // fresh registration.
                store.saveDeviceTokenContext(null)
                store.saveLastAppliedCommandId(0)
                store.saveOfflineBillingSnapshot(null)
                tokenTimer = null
                return
            }
            // Mark the pairing code as refreshing while the status request runs
            while (true) {
                // The compare-and-set loop retries if another writer changed the state in between.
                // It only changes a PairingState, so screens set elsewhere, such as the PIN lock,
                // are left as they are.
                val value = stateFlow.value
                val next = if (value is PairingState) value.copy(checking = true) else value
                if (stateFlow.compareAndSet(value, next)) break
            }
            try {
                val status = repository.checkPairingStatus()
                // The server must report paired and the token must also be present, otherwise
                // polling continues.
                if (status.status == "paired" && repository.hasDeviceToken()) {
                    tokenTimer = null
                    stateFlow.updateState(null, PreparingState("Pairing berhasil. Menyinkronkan TV..."))
                    return
                }
                while (true) {
                    val value = stateFlow.value
                    val next = if (value is PairingState) value.copy(checking = false) else value
                    if (stateFlow.compareAndSet(value, next)) break
                }
            } catch (e: HttpException) {
                // An expired or invalid pairing resets it and returns. Since there is still no
                // token, runSyncLoop calls pairDevice again for a new code.
                if (e.statusCode == 410 || e.errorCode == "INVALID_DEVICE_PAIRING") {
                    repository.resetPairing()
                    tokenTimer = null
                    return
                }
                // A 409 other than TOKEN_ALREADY_ISSUED is passed up to runSyncLoop, which still
                // treats an already_paired reason as a missing token.
                if (e.statusCode != 409 || e.errorCode != "TOKEN_ALREADY_ISSUED") throw e
                showTokenMissing()
                delay(5000L)
                return
            } catch (e: IOException) {
                while (true) {
                    val value = stateFlow.value
                    val next = if (value is PairingState) value.copy(checking = false) else value
                    if (stateFlow.compareAndSet(value, next)) break
                }
                // Network errors retry after 3 seconds, and continue skips the normal 2-second
                // wait.
                delay(3000L)
                continue
            }
            delay(2000L)
        }
    }

    fun retry() = startPolling(true)

    fun openSettings() {
        // The current screen is saved only when it is not already the PIN or settings screen, so
        // opening settings twice keeps the original screen to return to.
        val current = stateFlow.value as TvScreenState
        if (current !is PinLockState && current !is ServerSettingsState) pendingState = current
        // Polling is stopped and stays stopped until restorePendingState or retry starts it again.
        pollJob?.cancel(null)
        pollJob = null
        stateFlow.updateState(null, PinLockState(null, 3, 0, true, 0))
    }

    fun showTokenMissing() {
        stateFlow.updateState(null, RestoringState("Token TV tidak tersedia. Di dashboard buka Perangkat, pilih Kelola, lalu Reset pairing."))
    }

    companion object {
        fun backoffDelay(attempt: Int): Long {
            // The delay doubles from 2 seconds per attempt: attempt 1 gives 2000 ms and attempt 3
            // gives 8000 ms. Attempt 0 or less also gives 2000 ms. From attempt 5 on, 32000 ms is
            // capped to 30000 ms.
            val exp = MathUtils.clampInt(attempt - 1, 0, 4)
            val delayMs = 2000L * (1L shl exp)
            return minOf(30_000L, delayMs)
        }
    }
}
