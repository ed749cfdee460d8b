/*
 * Base class for the view-model tests. Before each test it installs the keystore provider and
 * starts a RentalServer the app is pointed at; after each test it clears every view model it
 * created and then stops the server. Tests create view models through newVm, optionally after
 * registering a paired device, and then poll with until or move the looper clock with advance
 * while the server records request paths.
 */
package unnamed

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import org.junit.After
import org.junit.Assert.fail
import org.junit.Before
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.security.MessageDigest
import java.time.Duration

/** Shared set-up of the core tests: the stand-in server, the keystore provider, the main looper. */
abstract class CoreTestSupport {
    val app = RuntimeEnvironment.getApplication()
    lateinit var server: RentalServer
    /**
     * Holds every view model from newVm so that stopServer can clear them all.
     */
    private val vms = mutableListOf<TvPairingViewModel>()

    @Before fun startServer() {
        AndroidKeyStoreProvider.install()
        server = RentalServer()
        server.pointAppAt(app)
    }

    @After fun stopServer() {
        // The view models are cleared before the server stops.
        vms.forEach { it.clear() }
        server.stop()
    }

    fun newVm() = TvPairingViewModel(app).also { vms += it }

    /** A view model whose device the cashier has already paired. */
    fun pairedVm(): TvPairingViewModel = pairedDevice().let { newVm() }

    fun pairedDevice(): RentalServer.Device {
        val session = DeviceSession(app)
        session.saveDeviceToken(server.addPairedDevice(session.getInstallationId()))
        return server.device()
    }

    val TvPairingViewModel.state get() = stateFlow.value

    /**
     * Locks on the server while it counts the recorded paths.
     */
    fun count(path: String) = synchronized(server) { server.requests.count { it == path } }

    /**
     * Runs up to 500 rounds of idling the main looper and sleeping 10 ms, about five seconds,
     * before failing with the given description.
     */
    fun until(what: String = "condition", cond: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(10)
        }
        fail("timed out waiting for $what")
    }

    fun expect(vm: TvPairingViewModel, state: TvScreenState) = until("$state, showing ${vm.state}") { vm.state == state }

    /** Moves the clock on [seconds] s, one second at a time, letting the HTTP calls of each second finish. */
    fun advance(seconds: Int) = repeat(seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Ten idle-and-sleep rounds give about 150 ms of real time per simulated second, so
        // responses arriving from other threads are handled.
        repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(15) }
    }

    fun sha256(pin: String): ByteArray = MessageDigest.getInstance("SHA-256").digest(pin.toByteArray())

    fun texts(activity: Activity): List<String> = mutableListOf<String>().also { out ->
        fun walk(v: View) {
            if (v is TextView) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(activity.window.decorView)
    }

    /**
     * Throws NoSuchElementException when no touchable Button has exactly that text.
     */
    fun button(activity: Activity, label: String): Button =
        activity.window.decorView.touchables.filterIsInstance<Button>().first { it.text == label }
}
