package unnamed

/**
 * Every screen the TV can show. The view model publishes these, PairingScreensKt draws them on the
 * Compose path and ScreenRenderer kind 2 on the plain-view path.
 */
sealed class TvScreenState

data class PreparingState(@JvmField val title: String = "Menyiapkan perangkat...") : TvScreenState()

data class PairingState(
    @JvmField val deviceName: String,
    @JvmField val code: String,
    @JvmField val details: String,
    @JvmField val expiresInSeconds: Long,
    @JvmField val checking: Boolean,
) : TvScreenState()

data class ReadyState(
    @JvmField val deviceName: String,
    @JvmField val subtitle: String,
    @JvmField val headline: String,
    @JvmField val message: String?,
    @JvmField val contact: String?,
) : TvScreenState()

data class SessionState(
    @JvmField val deviceName: String,
    @JvmField val subtitle: String,
    @JvmField val remainingSeconds: Long,
    @JvmField val totalSeconds: Long?,
    @JvmField val endsAt: String?,
) : TvScreenState()

data class OfflineState(
    @JvmField val headline: String,
    @JvmField val message: String,
    @JvmField val lastConnected: String?,
    @JvmField val sessionSecondsLeft: Long?,
    @JvmField val connecting: Boolean,
) : TvScreenState()

data class ConnectionErrorState(@JvmField val headline: String, @JvmField val message: String) : TvScreenState()

data class RestoringState(@JvmField val message: String) : TvScreenState()

/** The device is not paid for: shown with infoMessage. */
data class NotPaidState(@JvmField val deviceName: String, @JvmField val deviceModel: String) : TvScreenState() {
    @JvmField val title = "Menunggu pembayaran di kasir"
    @JvmField val message = "Layar akan terbuka setelah kasir mengonfirmasi pembayaran."
}

/** The device waits for the cashier: shown with infoMessage. */
data class WaitingState(@JvmField val deviceName: String, @JvmField val deviceModel: String) : TvScreenState() {
    @JvmField val title = "Menunggu kasir memulai sesi"
    @JvmField val message = "Waktu bermain dimulai otomatis saat kasir memulai sesi."
}

data class PinLockState(
    @JvmField val errorMessage: String?,
    @JvmField val attemptsLeft: Int,
    @JvmField val lockoutSeconds: Long,
    @JvmField val keypadVisible: Boolean,
    @JvmField val focusKey: Int,
) : TvScreenState() {
    companion object {
        /** copy() as Java calls it: each set bit of [mask] (8 = keypadVisible, 16 = focusKey, ...) keeps the field of [state]. */
        @JvmStatic
        fun copyWith(state: PinLockState, errorMessage: String?, attemptsLeft: Int, lockoutSeconds: Long, mask: Int) = PinLockState(
            if (mask and 1 != 0) state.errorMessage else errorMessage,
            if (mask and 2 != 0) state.attemptsLeft else attemptsLeft,
            if (mask and 4 != 0) state.lockoutSeconds else lockoutSeconds,
            state.keypadVisible,
            state.focusKey,
        )
    }
}

data class ServerSettingsState(
    @JvmField val serverUrl: String,
    @JvmField val error: String?,
    @JvmField val saving: Boolean,
) : TvScreenState()
