/*
 * Robolectric tests of MainActivity, BillingGuardService, BootReceiver and the pairing view model:
 * lock-task pinning, when the guard service starts, the order of overlay-settings fallbacks, view
 * model survival across recreation, the guard's overlay, command acknowledgement and offline
 * session expiry. Each test installs the keystore provider first and tearDown stops any server a
 * test created. Server-backed tests pair a device by saving a server-issued token in
 * DeviceSession, then move time with advance, which mixes looper time with real sleeps because the
 * guard's server calls run on real threads.
 */
package com.briviza.tv

import android.app.Application
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import android.os.Looper
import android.view.WindowManager
import android.widget.TextView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import unnamed.AndroidKeyStoreProvider
import unnamed.DeviceSession
import unnamed.LifecycleScope
import unnamed.RentalServer
import unnamed.getLastAppliedCommandId
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.isActive
import android.view.ViewGroup

@RunWith(RobolectricTestRunner::class)
class LaunchAndGuardTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    private var server: RentalServer? = null

    @Before
    fun setUp() = AndroidKeyStoreProvider.install()

    @After
    fun tearDown() {
        server?.stop()
    }

    /**
     * Drains the shadow's queue of started services, so each call counts only guard starts made
     * since the previous call.
     */
    private fun guardStarts(): Int = generateSequence { shadowOf(app).nextStartedService }
        .count { it.component?.className == BillingGuardService::class.java.name }

    @Test
    fun onCreatePinsTheTaskOnlyAsDeviceOwner() {
        // Without a device owner a new activity is not in lock task; once
        // RentalDeviceAdminReceiver is the device owner, onCreate alone pins it.
        assertFalse(shadowOf(Robolectric.buildActivity(MainActivity::class.java).create().get()).isLockTask)
        shadowOf(app.getSystemService(DevicePolicyManager::class.java))
            .setDeviceOwner(ComponentName(app, RentalDeviceAdminReceiver::class.java))
        assertTrue(shadowOf(Robolectric.buildActivity(MainActivity::class.java).create().get()).isLockTask)
    }

    @Test
    fun guardStartsOnceOverlaysAreAllowed() {
        // With overlays denied, resuming starts no guard; once they are allowed, the next resume
        // starts it exactly once.
        ShadowSettings.setCanDrawOverlays(false)
        val controller = Robolectric.buildActivity(MainActivity::class.java).create().start().resume()
        assertEquals(0, guardStarts())
        ShadowSettings.setCanDrawOverlays(true)
        controller.pause().resume()
        assertEquals(1, guardStarts())
        // guardStarts already drained the earlier start, so this 0 shows a further resume starts
        // no second guard.
        controller.pause().resume()
        assertEquals(0, guardStarts())
    }

    @Test
    fun overlaySettingsFallBackInOrder() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).get()
        // With activity checking on, only intents that resolve are started, and none resolve yet,
        // so nothing is recorded.
        shadowOf(app).checkActivities(true)
        val appPage = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:com.briviza.tv"))
        val general = Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION")
        val details = Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.briviza.tv"))
        MainActivity.openOverlayPermissionSettings(activity)
        assertNull(shadowOf(app).nextStartedActivity)
        // Resolvers are added from least to most preferred, details, then the general overlay
        // page, then the app's own page, and each call must start the most preferred intent that
        // now resolves.
        for (intent in listOf(details, general, appPage)) {
            val info = ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.android.settings"; name = "Settings" } }
            shadowOf(app.packageManager).addResolveInfoForIntent(intent, info)
            MainActivity.openOverlayPermissionSettings(activity)
            assertTrue(intent.filterEquals(shadowOf(app).nextStartedActivity))
        }
    }

    @Test
    fun viewModelSurvivesRecreationAndEndsWithTheActivity() {
        // The key ViewModelProvider uses for the default TvPairingViewModel, so the stored model
        // can be read straight from the store.
        val key = "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TvPairingViewModel"
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        controller.get().initViewModel()
        val model = controller.get().modelStore().get(key)!!
        // The first activity's lifecycle scope is kept so it can be checked after recreation.
        val scope = (controller.get().lifecycle.scopeHolder.reference as AtomicReference<*>).get() as LifecycleScope
        controller.recreate()
        controller.get().initViewModel()
        assertSame(model, controller.get().modelStore().get(key))
        // Recreation cancels the old activity's scope but keeps the same model with its scope
        // running; only the final destroy, not a configuration change, clears the store and
        // cancels the model's scope.
        assertFalse(scope.isActive)
        assertTrue(model.scope.isActive)
        controller.pause().stop().destroy()
        assertFalse(model.scope.isActive)
    }

    /**
     * Also stores the server in the field so tearDown stops it, and saves a token issued for this
     * installation id, so the guard acts as a paired device.
     */
    private fun pairedDevice(): RentalServer.Device {
        val server = RentalServer().also { this.server = it }
        server.pointAppAt(app)
        val session = DeviceSession(app)
        session.saveDeviceToken(server.addPairedDevice(session.getInstallationId()))
        return server.device()
    }

    @Test
    fun bootRestartsTheGuardOnlyWithAStoredToken() {
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(0, guardStarts())
        // Any saved token string is enough for the boot receiver here, with no server running.
        DeviceSession(app).saveDeviceToken("token")
        BootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        assertEquals(1, guardStarts())
    }

    /** Moves the clock on by [seconds], then lets the guard's server calls (real threads) finish. */
    private fun advance(seconds: Long, until: (() -> Boolean)? = null) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))
        // Without a condition the loop runs 30 rounds, about 300 ms of real time; with one it
        // allows up to 300, and once the condition holds it lets at most 20 more run.
        var settle = if (until == null) 30 else 300
        while (settle-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            // a server-side sign comes before the app has the answer: let the round finish
            if (until?.invoke() == true && settle > 20) settle = 20
            Thread.sleep(10)
        }
    }

    /**
     * A saved offline billing snapshot shows the guard has stored the running session locally.
     */
    private fun sessionSaved() = DeviceSession(app).preferences.contains("offline_billing_snapshot")

    private fun startGuard(): BillingGuardService {
        ShadowSettings.setCanDrawOverlays(true)
        // Overlays must be allowed before the guard starts; startCommand passes no flags and start
        // id 1.
        return Robolectric.buildService(BillingGuardService::class.java).create().startCommand(0, 1).get()
    }

    private fun windows(guard: BillingGuardService) =
        Shadow.extract<ShadowWindowManagerImpl>(guard.getSystemService(WindowManager::class.java)).views

    @Test
    fun guardCoversTheScreenWhileBillingIsStopped() {
        val device = pairedDevice()
        val guard = startGuard()
        // Waits until the guard has asked for status; the request list is read under the server's
        // lock because the server fills it from another thread.
        advance(0) { synchronized(server!!) { "tv/status" in server!!.requests } }
        assertNull(guard.overlay) // unpaid from the start: no billing has stopped
        server!!.startSession(device, 30)
        advance(6) { sessionSaved() }
        assertNull(guard.overlay)
        // Moving billing to ready stops it, so the guard adds a TYPE_APPLICATION_OVERLAY window
        // whose first child shows the end-of-session text.
        server!!.setBilling(device, "ready")
        advance(6) { guard.overlay != null }
        val overlay = guard.overlay!!
        assertTrue(windows(guard).contains(overlay))
        assertEquals(WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY, (overlay.layoutParams as WindowManager.LayoutParams).type)
        assertEquals("Waktu bermain selesai", ((overlay as ViewGroup).getChildAt(0) as TextView).text.toString())
        server!!.startSession(device, 30)
        // A new session removes the overlay both from the guard and from the window manager.
        advance(6) { guard.overlay == null }
        assertNull(guard.overlay)
        assertFalse(windows(guard).contains(overlay))
    }

    @Test
    fun commandsAreAppliedOnceAndAcknowledged() {
        val device = pairedDevice()
        val server = server!!
        server.startSession(device, 30)
        // Queued before the guard starts, so its first round applies open_app, which starts
        // MainActivity and stores this id as the last applied command.
        val first = server.queueCommand(device, "open_app")
        val guard = startGuard()
        advance(0) { device.acks.size == 1 }
        assertEquals(first, device.acks[0].commandId)
        assertEquals("applied", device.acks[0].status)
        assertEquals(MainActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertEquals(first, DeviceSession(app).getLastAppliedCommandId())
        // applied before, but its acknowledgement was lost: acknowledged again, not applied again
        val again = server.queueCommand(device, "open_app")
        // Saving the id as already applied makes the guard acknowledge it without starting the
        // activity again.
        DeviceSession(app).saveLastAppliedCommandId(again)
        // An unrecognised command type is acknowledged as failed.
        val unknown = server.queueCommand(device, "format_disk")
        advance(6) { device.acks.size == 3 }
        // Acknowledgements arrive in queue order, and this round starts no activity and shows no
        // overlay.
        assertEquals(listOf(again to "applied", unknown to "failed"), device.acks.drop(1).map { it.commandId to it.status })
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(guard.overlay)
    }

    @Test
    fun runningSessionEndsOnTimeWhileTheServerIsUnreachable() {
        val device = pairedDevice()
        server!!.startSession(device, 1)
        val guard = startGuard()
        advance(0) { sessionSaved() }
        server!!.stop()
        // With the server gone, 50 seconds of clock still show no overlay and 15 more do, so the
        // saved session ends from the local snapshot alone.
        repeat(10) { advance(5) }
        assertNull(guard.overlay)
        repeat(3) { advance(5) }
        assertNotNull(guard.overlay)
    }
}
