/*
 * Forces SDK_INT to 26 before each test, then checks the screens through the activity. One test
 * goes from the overlay-permission setup screen to pairing. The other draws every screen state
 * straight through a ScreenRenderer, reads the drawn texts back, and presses the settings, back
 * and retry buttons to see the view model react.
 */
package unnamed

import android.os.Build
import com.briviza.tv.MainActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSettings
import org.robolectric.util.ReflectionHelpers

/** Plain-view path (API 26): the setup screen and ScreenRenderer kind 2. */
@RunWith(RobolectricTestRunner::class)
class PlainViewsTest : CoreTestSupport() {
    @Before fun api26() = ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 26)

    @Test fun setupScreenButtonsOpenSettingsThenStartTheApp() {
        // Without the overlay permission the activity opens on the setup screen, whose first
        // button opens the system's overlay settings.
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(texts(activity).contains("Selesaikan setup TV"))
        button(activity, "Aktifkan izin").performClick()
        assertEquals("android.settings.action.MANAGE_OVERLAY_PERMISSION", shadowOf(activity).nextStartedActivity.action)
        // Once permission is granted, Periksa lagi rechecks it and the app moves on to the pairing
        // screen with the server's code.
        ShadowSettings.setCanDrawOverlays(true)
        button(activity, "Periksa lagi").performClick()
        until("pairing screen") { texts(activity).contains("Kode pairing TV") }
        val code = server.device().code!!
        assertTrue(texts(activity).contains(code.take(3) + " " + code.drop(3)))
    }

    @Test fun everyStateIsDrawnAndItsButtonsReachTheViewModel() {
        ShadowSettings.setCanDrawOverlays(false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val vm = pairedVm()
        until("status") { vm.state is NotPaidState }
        // emit is run with runBlocking so the views are drawn before texts reads them.
        fun show(state: TvScreenState): List<String> {
            runBlocking { ScreenRenderer(2, activity, vm).emit(state) }
            return texts(activity)
        }
        // 75 seconds show as Berlaku 01:15, and the code is drawn as "123 456" although the second
        // field holds "12-34-56".
        assertTrue(show(PairingState("PS Rental", "12-34-56", "123456", 75, false)).containsAll(listOf("123 456", "Berlaku 01:15", "123456")))
        assertTrue(show(PreparingState()).contains("Menyiapkan perangkat..."))
        assertTrue(show(ReadyState("Rental Ceria", "Sony", "PS Siap Digunakan", "Main sepuasnya", null)).containsAll(listOf("Rental Ceria", "Sony", "PS Siap Digunakan", "Main sepuasnya")))
        // 3725 seconds = 1 h 2 min 5 s, drawn as 01:02:05.
        assertTrue(show(SessionState("Rental Ceria", "Sony", 3725, 5400, null)).containsAll(listOf("SEDANG BERMAIN", "01:02:05")))
        assertTrue(show(OfflineState("Koneksi terputus", "Server mati", "5 detik lalu", 300, true)).containsAll(listOf("Koneksi terputus", "Sisa waktu 05:00")))
        assertTrue(show(ConnectionErrorState("Server tidak dapat dijangkau", "x")).contains("Server tidak dapat dijangkau"))
        assertTrue(show(RestoringState("Memulihkan")).contains("Memulihkan perangkat"))
        assertTrue(show(NotPaidState("Rental Ceria", "Sony")).contains("Menunggu pembayaran di kasir"))
        assertTrue(show(WaitingState("Rental Ceria", "Sony")).contains("Menunggu kasir memulai sesi"))
        assertTrue(show(ServerSettingsState("https://a.example/api/", null, false)).contains("https://a.example/api/"))
        // Kembali leaves the settings screen and returns to the status shown before it, here
        // NotPaidState.
        vm.openSettings()
        assertTrue(show(vm.state as TvScreenState).contains("Pengaturan server"))
        button(activity, "Kembali").performClick()
        assertTrue(vm.state is NotPaidState)
        show(ConnectionErrorState("Server tidak dapat dijangkau", "x"))
        // Counting status requests first means only a request made after the retry button can
        // satisfy the wait below.
        val polls = count("tv/status")
        button(activity, "Coba lagi").performClick() // the old loop waits on the paused clock: only the retry polls
        until("status again") { count("tv/status") > polls && vm.state is NotPaidState }
    }
}
