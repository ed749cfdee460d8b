package unnamed

import android.app.Application
import android.content.SharedPreferences
import android.os.SystemClock
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext

class TvPairingViewModel(application: Application) : BaseViewModel() {
    @JvmField val repository = TvPairingSettingsViewModel(ServerConfig(), DeviceSession(application), DeviceInfo2(null, null))
    @JvmField val stateFlow: MutableUiState = FlowFactory.create(PreparingState())
    val stateHolder = UiStateHolder(stateFlow)
    @JvmField val eventChannel = EventChannel()
    var pollJob: JobHandle? = null
    var pollIntervalSec = 5L
    var staleAfterSec = 30L
    var retryWindowSec = 90L
    var currentState: TvScreenState? = null
    @JvmField var pendingState: TvScreenState? = null
    @JvmField var sessionTimer: CountdownTimer? = null
    @JvmField var tokenTimer: CountdownTimer? = null
    var lastRetryTime: Long? = null
    var deviceName = "Rental PS"
    var deviceModel = "Android TV"

    init {
        CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, RepoQueryLambda(this, null, 23), 3)
        startPolling(true)
    }

    fun applyStatus(tj: CommandBatch) {
        val a = tj.data
        val b = a.rental
        val e = a.device
        val name = b?.name
        deviceName = if (name.isNullOrBlank()) "Rental PS" else name
        deviceModel = e?.displayName?.takeUnless { it.isBlank() }
            ?: e?.deviceName?.takeUnless { it.isBlank() }
            ?: "Android TV"
        val fk: TvScreenState = when (val status = tj.status) {
            PairingChangedEvent -> RestoringState("Status pairing berubah. Menyambungkan ulang perangkat...")
            InactiveSession -> {
                sessionTimer = null
                val ready = b?.readyMessage
                ReadyState(deviceName, deviceModel, if (ready.isNullOrBlank()) "PS Siap Digunakan" else ready, b?.detail, b?.note)
            }
            NotPaidReason -> {
                sessionTimer = null
                ConnectingState(deviceName, deviceModel)
            }
            is WaitingEvent -> {
                sessionTimer = null
                WaitingState(deviceName, deviceModel)
            }
            is ActiveEvent -> {
                // A negative remaining time from the server is shown as 0.
                val sisa = if (status.remainingSeconds < 0L) 0L else status.remainingSeconds
                sessionTimer = CountdownTimer(sisa, SystemClock.elapsedRealtime())
                // Minutes to seconds, e.g. 90 becomes 5400.
                SessionState(deviceName, deviceModel, sisa, status.durationMinutes?.times(60L), null)
            }
        }
        currentState = fk
        stateFlow.updateState(null, fk)
    }

    fun restorePendingState() {
        // Restores only from the server URL or settings screens; polling restarts without
        // resetting to idle.
        if (stateFlow.value is ServerSettingsState || stateFlow.value is PinLockState) {
            stateFlow.updateState(null, pendingState ?: PreparingState())
            pendingState = null
            startPolling(false)
        }
    }

    suspend fun onConnectionError(e: IOException, i: Int) {
        val now = SystemClock.elapsedRealtime()
        // The disconnected screen appears only when no status has succeeded within retryWindowSec;
        // earlier failures keep the current screen but still wait the backoff delay.
        if (lastRetryTime == null || now - lastRetryTime!! >= retryWindowSec * 1000L) {
            val current = currentState
            // Connecting and waiting screens are published again unchanged rather than replaced by
            // the disconnected screen.
            if (current is ConnectingState || current is WaitingState) {
                stateFlow.publish(current)
            } else {
                val msg = e.message
                val pesan = if (msg.isNullOrBlank()) "TV sedang mencoba terhubung kembali ke server." else msg
                // Seconds since the last successful status, never negative.
                val lastText = lastRetryTime?.let { "${maxOf((SystemClock.elapsedRealtime() - it) / 1000L, 0L)} detik lalu" }
                stateFlow.updateState(null, OfflineState("Koneksi terputus", pesan, lastText, sessionTimer?.remainingSeconds(SystemClock.elapsedRealtime()), i > 0))
            }
        }
        DelayHelper.delay(backoffDelay(i))
    }

    fun startPolling(z: Boolean) {
        // Cancels any previous loop so only one sync loop runs at a time.
        pollJob?.cancel(null)
        if (z) stateFlow.updateState(null, PreparingState())
        pollJob = CoroutineLauncher.launch(ViewModelScopes.scopeOf(this), null, StartCommandRoutine(this, null, 9), 3)
    }

    suspend fun runSyncLoop() {
        var i = 0
        while (JobState.isActive(coroutineContext)) {
            try {
                if (repository.hasDeviceToken()) pollStatus() else pairDevice()
                // A pass without an exception resets the backoff counter.
                i = 0
            } catch (e: CancellationException) { throw e } catch (e: HttpException) {
                i++
                when {
                    e.statusCode == 401 -> stateFlow.updateState(null, RestoringState("Token perangkat tidak berlaku. Menunggu pairing ulang..."))
                    e.statusCode == 409 && (e.reason == "already_paired" || e.errorCode == "TOKEN_ALREADY_ISSUED") -> showTokenMissing()
                    else -> { val msg = e.message ?: "HTTP ${e.statusCode}"; stateFlow.updateState(null, ConnectionErrorState("Server menolak permintaan", msg)) }
                }
                DelayHelper.delay(backoffDelay(i))
            } catch (e: IOException) {
                i++
                val current = stateFlow.value
                if (current is PairingState) stateFlow.updateState(null, current.copy(checking = false))
                else { val msg = e.message; val pesan = if (msg.isNullOrBlank()) "Periksa alamat server dan koneksi jaringan TV." else msg; stateFlow.updateState(null, ConnectionErrorState("Server tidak dapat dijangkau", pesan)) }
                DelayHelper.delay(backoffDelay(i))
            } catch (e: RuntimeException) {
                i++
                stateFlow.updateState(null, ConnectionErrorState("Aplikasi tidak dapat melanjutkan", e.message ?: "Terjadi kesalahan pada perangkat."))
                DelayHelper.delay(backoffDelay(i))
            }
        }
    }

    suspend fun pollStatus() {
        // Starting at 0 makes the first poll send a heartbeat once the device has been up longer
        // than staleAfterSec.
        var lastHeartbeat = 0L
        var i = 0
        while (JobState.isActive(coroutineContext) && repository.hasDeviceToken()) {
            try {
                val tj = repository.runWithAuth(RepoQueryLambda(repository, null, 22))
                val now = SystemClock.elapsedRealtime()
                lastRetryTime = now
                i = 0
                // Server config is clamped: polling 2–300 s, heartbeat 5–600 s, offline window
                // 10–3600 s.
                tj.data.config?.let {
                    pollIntervalSec = MathUtils.clampLong(it.pollSeconds, 2L, 300L)
                    staleAfterSec = MathUtils.clampLong(it.heartbeatSeconds, 5L, 600L)
                    retryWindowSec = MathUtils.clampLong(it.offlineSeconds, 10L, 3600L)
                }
                applyStatus(tj)
                // Send a heartbeat once the last one is older than staleAfterSec; only a 401 stops polling
                if (now - lastHeartbeat >= staleAfterSec * 1000L) {
                    try {
                        repository.runWithAuth(SessionCallLambda(repository, repository.holder as DeviceInfo2, null, 16))
                        lastHeartbeat = SystemClock.elapsedRealtime()
                    } catch (e: HttpException) {
                        if (e.statusCode == 401) throw e
                    } catch (e: IOException) {
                        // a failed heartbeat is retried on a later poll
                    }
                }
                DelayHelper.delay(pollIntervalSec * 1000L)
            } catch (e: CancellationException) { throw e }
            catch (e: HttpException) {
                // A 401 ends polling; runSyncLoop then finds no device token and falls back to
                // pairing.
                if (e.statusCode == 401) {
                    tokenTimer = null
                    sessionTimer = null
                    stateFlow.updateState(null, RestoringState("Akses TV sudah direset. Menunggu kode pairing baru..."))
                    return
                }
                i++
                onConnectionError(e, i)
            } catch (e: IOException) {
                i++
                onConnectionError(e, i)
            }
        }
    }

    suspend fun pairDevice() {
        val v = try {
            repository.registerDevice()
        } catch (e: HttpException) {
            // Already paired without a usable token: warn, then wait 5 s before returning so the
            // loop does not hammer the server.
            if (e.statusCode == 409 && e.reason == "already_paired") { showTokenMissing(); DelayHelper.delay(5000L); return }
            else throw e
        }
        // Only show the pairing code when the server sent both code values
        val token = v.pairing
        if (token != null && !token.code.isNullOrBlank() && !token.displayCode.isNullOrBlank()) {
            // Missing expiry defaults to 600 s; a negative one becomes 0 and expires on the first
            // check.
            val detik = token.expiresInSeconds?.let { maxOf(it, 0L) } ?: 600L
            tokenTimer = CountdownTimer(detik, SystemClock.elapsedRealtime())
            stateFlow.updateState(null, PairingState("PS Rental", token.displayCode ?: "", token.code ?: "", tokenTimer!!.remainingSeconds(SystemClock.elapsedRealtime()), false))
        } else {
            // An incomplete pairing reply is raised as an HttpException with status 200, so
            // runSyncLoop shows it as a rejected request and backs off.
            throw HttpException(200, null, v.raw, "Server tidak mengirim data pairing yang lengkap.")
        }
        while (JobState.isActive(coroutineContext) && !repository.hasDeviceToken()) {
            val sisa = tokenTimer?.remainingSeconds(SystemClock.elapsedRealtime()) ?: 0L
            // Once the pairing code has expired, the stored token is cleared and this returns, so
            // runSyncLoop registers again and gets a new code.
            if (sisa <= 0L) {
                // Pairing code expired: clear the stored device token
                val store = repository.store as DeviceSession
                // Preference edits are made while holding the store's token lock.
                synchronized(store.tokenLock) {
                    (store.preferences as SharedPreferences).edit().remove("device_token_iv")
                        .remove("device_token_ciphertext").apply()
                }
                store.saveDeviceTokenContext(null)
                store.saveLastAppliedCommandId(0)
                store.saveOfflineBillingSnapshot(null)
                tokenTimer = null
                return
            }
            // Mark the pairing code as refreshing while the status request runs
            while (true) {
                val value = stateFlow.value
                val next = if (value is PairingState) value.copy(checking = true) else value
                if (stateFlow.compareAndSet(value, next)) break
            }
            try {
                val status = repository.checkPairingStatus()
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
                // A 410 or an invalid pairing resets the pairing and returns, so the next pass
                // registers from scratch.
                if (e.statusCode == 410 || e.errorCode == "INVALID_DEVICE_PAIRING") {
                    repository.resetPairing()
                    tokenTimer = null
                    return
                }
                if (e.statusCode != 409 || e.errorCode != "TOKEN_ALREADY_ISSUED") throw e
                showTokenMissing()
                DelayHelper.delay(5000L)
                return
            } catch (e: IOException) {
                while (true) {
                    val value = stateFlow.value
                    val next = if (value is PairingState) value.copy(checking = false) else value
                    if (stateFlow.compareAndSet(value, next)) break
                }
                DelayHelper.delay(3000L)
                continue
            }
            DelayHelper.delay(2000L)
        }
    }

    fun retry() = startPolling(true)

    fun openSettings() {
        val current = stateFlow.value as TvScreenState
        if (current !is PinLockState && current !is ServerSettingsState) pendingState = current
        pollJob?.cancel(null)
        pollJob = null
        stateFlow.updateState(null, PinLockState(null, 3, 0, true, 0))
    }

    fun showTokenMissing() {
        val ck = RestoringState("Token TV tidak tersedia. Di dashboard buka Perangkat, pilih Kelola, lalu Reset pairing.")
        stateFlow.updateState(null, ck)
    }

    companion object {
        /**
         * Delay grows from attempt 1: 2000, 4000, 8000, 16000 ms, then 32000 capped to 30000 for
         * attempt 5 and above; attempt 0 also gives 2000.
         */
        fun backoffDelay(i: Int): Long {
            val exp = MathUtils.clampInt(i - 1, 0, 4)
            val delayMs = 2000L * (1L shl exp)
            return minOf(30_000L, delayMs)
        }
    }
}
