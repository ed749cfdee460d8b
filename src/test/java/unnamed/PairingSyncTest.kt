/*
 * Drives the TV view model through pairing, cashier approval and each polled billing status,
 * checking the screen states it emits. Time is moved with advance in whole seconds, and until
 * waits for asynchronous results, so countdowns, code expiry, clamped intervals and the offline
 * window can be checked to the second. The last two tests check the backoff table and the token
 * store without a view model.
 */
package unnamed

import android.os.Build
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Token store, pairing and status sync through the view model against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PairingSyncTest : CoreTestSupport() {
    /**
     * Splits a code after its third character, as the pairing screen shows it: "123456" gives "123
     * 456".
     */
    private fun spaced(code: String) = code.take(3) + " " + code.drop(3)

    @Test fun pairsOnTheCashiersApprovalThenShowsTheStatus() {
        val vm = newVm()
        // The safe cast gives null for other states, so only a PairingState with checking false
        // ends the wait.
        until("pairing code") { (vm.state as? PairingState)?.checking == false }
        val code = server.device().code!!
        assertEquals(PairingState("PS Rental", spaced(code), code, 600L, false), vm.state)
        advance(2)
        // Two seconds later the countdown reads 600 - 2 = 598.
        assertEquals(598L, (vm.state as PairingState).expiresInSeconds)
        assertFalse(vm.repository.hasDeviceToken())
        server.approve(code)
        advance(2)
        until("not-paid status") { vm.state is NotPaidState }
        expect(vm, NotPaidState("Rental PS", Build.MODEL))
        assertTrue(vm.repository.hasDeviceToken())
        // A fresh DeviceSession reads back the server's token, so the token was stored, not just
        // kept in the view model.
        assertEquals(server.device().token, DeviceSession(app).getDeviceToken())
    }

    @Test fun anExpiredCodeIsReplacedByANewOne() {
        server.codeTtlSeconds = 5
        val vm = newVm()
        until("pairing code") { vm.state is PairingState }
        val first = (vm.state as PairingState).details
        advance(6)
        // Six seconds pass the five-second lifetime, and expiry shows as a second tv/register
        // count.
        until("second code") { count("tv/register") == 2 && vm.state is PairingState }
        assertNotEquals(first, (vm.state as PairingState).details)
        assertEquals(server.device().code, (vm.state as PairingState).details)
    }

    @Test fun anInvalidPairingRegistersAgain() {
        val vm = newVm()
        until("pairing code") { vm.state is PairingState }
        // A server-side reset of the pending code must make the view model register again.
        server.resetDevice(server.device())
        advance(2)
        until("new registration") { count("tv/register") == 2 && vm.state is PairingState }
        assertEquals(server.device().code, (vm.state as PairingState).details)
    }

    @Test fun eachStatusGivesItsScreen() {
        val vm = pairedVm()
        val device = server.device()
        until("not paid") { vm.state is NotPaidState }
        server.setBilling(device, "ready")
        advance(5)
        expect(vm, ReadyState("Rental PS", "Android TV", "PS Siap Digunakan", null, null))
        device.name = "Rental Ceria"
        device.readyMessage = "Silakan main"
        advance(5)
        expect(vm, ReadyState("Rental Ceria", "Android TV", "Silakan main", null, null))
        server.setBilling(device, "waiting")
        advance(5)
        expect(vm, WaitingState("Rental Ceria", "Android TV"))
        server.startSession(device, 90)
        advance(5)
        until("session") { vm.state is SessionState }
        val session = vm.state as SessionState
        // 90 × 60 = 5400 total seconds, and remaining may be up to ten seconds lower by the time
        // the session is seen.
        assertEquals(5400L, session.totalSeconds)
        assertTrue(session.remainingSeconds in 5390L..5400L)
        advance(2)
        assertEquals(session.remainingSeconds - 2, (vm.state as SessionState).remainingSeconds)
        server.setBilling(device, "pairing_changed")
        advance(5)
        expect(vm, RestoringState("Status pairing berubah. Menyambungkan ulang perangkat..."))
        advance(10)
        // Ten more seconds of pairing_changed keep the restoring screen while heartbeats still
        // reach the server.
        assertTrue(device.heartbeats >= 1)
        expect(vm, RestoringState("Status pairing berubah. Menyambungkan ulang perangkat..."))
        server.setBilling(device, "not_paid")
        advance(5)
        expect(vm, NotPaidState("Rental Ceria", Build.MODEL))
    }

    @Test fun configIsClampedAndOfflineShowsOnlyAfterTheWindow() {
        val device = pairedDevice()
        server.setBilling(device, "ready")
        server.setConfig(device, 1, 1000, 5)
        val vm = newVm()
        until("status") { vm.state is ReadyState }
        // setConfig sent 1, 1000 and 5, and the view model clamps them to 2, 600 and 10.
        assertEquals(listOf(2L, 600L, 10L), listOf(vm.pollIntervalSec, vm.heartbeatIntervalSec, vm.offlineAfterSec))
        server.failWith(503)
        // Nine failing seconds stay inside the 10-second window, so ready remains; after 17
        // seconds in all, offline shows.
        advance(9)
        assertTrue(vm.state is ReadyState)
        advance(8)
        val offline = vm.state as OfflineState
        assertEquals("Koneksi terputus", offline.headline)
        assertEquals("Server sedang gangguan.", offline.message)
        assertTrue(offline.connecting)
    }

    @Test fun a401ClearsTheTokenAndWarns() {
        val vm = pairedVm()
        until("status") { vm.state is NotPaidState }
        // RestoringState only passes on the way back to pairing, so every emission is collected;
        // vm.state would show only the end.
        val seen = mutableListOf<Any?>()
        val watcher = CoroutineScope(Dispatchers.Main.immediate)
        watcher.launch { vm.stateFlow.flow.collect { seen += it } }
        server.resetDevice(server.device())
        advance(5)
        until("pairing again") { vm.state is PairingState }
        assertTrue(seen.contains(RestoringState("Akses TV sudah direset. Menunggu kode pairing baru...")))
        assertNull(DeviceSession(app).getDeviceToken())
        watcher.cancel()
    }

    @Test fun backoffDoublesUpTo30Seconds() {
        // Indexes 0 and 1 give 2000 ms, and each later one doubles; from index 5 the doubled 32000
        // is capped at 30000.
        assertEquals(listOf(2000L, 2000L, 4000L, 8000L, 16000L, 30000L, 30000L), (0..6).map { TvPairingViewModel.backoffDelay(it) })
    }

    @Test fun tokenStoreKeepsTheTokenEncryptedAndDropsACorruptOne() {
        val store = DeviceSession(app)
        val id = store.getInstallationId()
        store.saveDeviceToken("token-123")
        assertEquals("token-123", DeviceSession(app).getDeviceToken())
        assertEquals(id, DeviceSession(app).getInstallationId())
        assertFalse(store.preferences.all.values.contains("token-123"))
        // A ciphertext that no longer decrypts yields a null token and drops the stored IV.
        store.preferences.edit().putString("device_token_ciphertext", "AAAA").commit()
        assertNull(store.getDeviceToken())
        assertFalse(store.preferences.contains("device_token_iv"))
        store.saveDeviceToken("token-456")
        store.clearDeviceToken()
        assertNull(store.getDeviceToken())
    }
}
