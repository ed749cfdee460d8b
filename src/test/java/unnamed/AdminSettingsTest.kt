/*
 * Drives the admin PIN lock and the server-address screen of TvPairingViewModel by invoking the
 * same callbacks the screens receive, then checks the resulting screen state and stored
 * preferences. Each test lets the first sync settle, opens settings, and walks through PIN entry,
 * lockout, cancellation or saving an address. The server, clock and polling helpers come from
 * CoreTestSupport.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Admin PIN and server address, through the callbacks the screens are given. */
@RunWith(RobolectricTestRunner::class)
class AdminSettingsTest : CoreTestSupport() {
    /**
     * Builds the PIN-submit callback as a screen gets it (operation 2 on the view model) and calls
     * it once with the typed PIN.
     */
    private fun submitPin(vm: TvPairingViewModel, pin: String) =
        ActionContinuation(1, vm, TvPairingViewModel::class.java, "submitPin", "submitPin(Ljava/lang/String;)V", 0, 0, 2).invoke(pin)

    /**
     * Builds the save-address callback in the same way, with operation 3, and calls it once with
     * the address.
     */
    private fun saveServer(vm: TvPairingViewModel, url: String) =
        ActionContinuation(1, vm, TvPairingViewModel::class.java, "saveServerUrl", "saveServerUrl(Ljava/lang/String;)V", 0, 0, 3).invoke(url)

    /**
     * Casts the current state, so it fails with ClassCastException whenever the screen is not the
     * PIN lock.
     */
    private val TvPairingViewModel.pin get() = state as PinLockState

    @Test fun withoutAConfiguredPinTheScreenSaysSoAndTheDefaultAddressShows() {
        val vm = pairedVm()
        until("status") { vm.state is NotPaidState }
        vm.openSettings()
        assertEquals(PinLockState(null, 3, 0, true, 0), vm.state)
        submitPin(vm, "1234")
        assertEquals("PIN admin belum dikonfigurasi pada build ini.", vm.pin.errorMessage)
        // With the stored address removed, the server screen falls back to
        // ServerConfig.DEFAULT_SERVER_BASE_URL instead of the test server's address.
        DeviceSession(app).preferences.edit().remove("server_base_url").commit()
        // The guard compares hashes only, so storing the SHA-256 of 1234 makes the next submission
        // of 1234 succeed.
        vm.pinGuard.pinHash = sha256("1234")
        submitPin(vm, "1234")
        assertEquals(ServerSettingsState(ServerConfig.DEFAULT_SERVER_BASE_URL, null, false), vm.state)
    }

    @Test fun threeMissesLockFor30SecondsThenTheRightPinOpensTheServerScreen() {
        val vm = pairedVm()
        vm.pinGuard.pinHash = sha256("2468")
        until("status") { vm.state is NotPaidState }
        vm.openSettings()
        submitPin(vm, "1111")
        // Each miss costs one of the three attempts, 3 to 2 and then to 1, and the third miss
        // switches to a 30-second lockout.
        assertEquals("PIN salah. Tersisa 2 percobaan." to 2, vm.pin.errorMessage to vm.pin.attemptsLeft)
        submitPin(vm, "1112")
        assertEquals("PIN salah. Tersisa 1 percobaan.", vm.pin.errorMessage)
        submitPin(vm, "1113")
        assertEquals(30L, vm.pin.lockoutSeconds)
        // During the lockout even the right PIN is ignored, and the countdown does not change.
        submitPin(vm, "2468")
        assertEquals(30L, vm.pin.lockoutSeconds)
        advance(10)
        assertEquals(20L, vm.pin.lockoutSeconds)
        // 10 + 21 = 31 simulated seconds passes the 30-second lockout, so the screen resets to
        // three attempts with no countdown.
        advance(21)
        assertEquals(PinLockState(null, 3, 0, true, 0), vm.state)
        submitPin(vm, "2468")
        assertEquals(ServerSettingsState(server.baseUrl, null, false), vm.state)
    }

    @Test fun settingsPausePollingCancelRestoresAndOnlyHttpsIsSaved() {
        val vm = newVm()
        vm.pinGuard.pinHash = sha256("2468")
        until("pairing code") { (vm.state as? PairingState)?.checking == false }
        val before = vm.state
        vm.openSettings()
        // Opening settings parks the current state, the very same instance, so it can be put back
        // on cancel.
        assertSame(before, vm.pendingState)
        val checks = count("tv/pairing/status")
        // Six simulated seconds with no new status request show that polling pauses while settings
        // are open.
        advance(6)
        assertEquals(checks, count("tv/pairing/status"))
        vm.restorePendingState()
        assertSame(before, vm.state)
        assertNull(vm.pendingState)
        // After the restore the view model registers again, giving the second tv/register, and
        // then resumes polling.
        until("polling again") { count("tv/register") == 2 && (vm.state as? PairingState)?.checking == false }

        vm.openSettings()
        submitPin(vm, "2468")
        saveServer(vm, "http://rental.example/api/")
        // A plain-http address stays in the field with an error and is not saved.
        assertEquals(ServerSettingsState("http://rental.example/api/", "Build produksi hanya menerima alamat server HTTPS.", false), vm.state)
        saveServer(vm, "https://")
        assertEquals("Alamat server tidak valid.", (vm.state as ServerSettingsState).error)
        val requests = server.requests.size
        // Binding port 0 and then closing the socket yields a local port with nothing listening,
        // so the sync against the new address has to fail.
        val https = "https://127.0.0.1:${java.net.ServerSocket(0).use { it.localPort }}/api/"
        saveServer(vm, https)
        assertEquals(https, DeviceSession(app).preferences.getString("server_base_url", null))
        until("sync against the new address") { (vm.state as? ConnectionErrorState)?.headline == "Server tidak dapat dijangkau" }
        // The old server got no request after the save, and the client now builds its URLs on the
        // new base.
        assertEquals(requests, server.requests.size)
        assertTrue(vm.repository.client.buildRequest("tv/status", null, null).url.toString().startsWith(https))
    }
}
