/*
 * Renders each TvScreenState through PairingScreensKt.themedContainer in a ComposeHostView, reads
 * the result back as a tree of Android TextViews, and clicks or edits them to see which callbacks
 * fire. show wires every callback to append a tag to calls, so a test can assert the whole
 * callback sequence in order. collect walks the view tree depth-first and feeds texts, find and
 * editText. Each click and text edit is followed by idling the main looper, so callbacks and
 * recomposition finish before the next check. The last test builds MainActivity against a
 * RentalServer and drives it through the activity's own view model.
 */
package unnamed;

import kotlin.Unit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.briviza.tv.MainActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** The Compose path: every screen state drawn by themedContainer, its buttons and keys, and MainActivity's screen. */
@RunWith(RobolectricTestRunner.class)
public class ComposeScreensTest {
    /**
     * Callback log shared by every host that show builds in a test. Entries are appended in firing
     * order and are never cleared.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Each call makes a fresh host, so a test can hold several screens at once, and all of them
     * write to calls.
     */
    private View show(TvScreenState state) {
        ComposeHostView host = new ComposeHostView(RuntimeEnvironment.getApplication());
        Callback retry = () -> calls.add("retry");
        Callback settings = () -> calls.add("settings");
        Callback cancel = () -> calls.add("cancel");
        Function1 pin = value -> calls.add("pin " + value);
        Function1 save = value -> calls.add("save " + value);
        host.setContent(new ComposableLambda(1, true, (composer, changed) -> {
            PairingScreensKt.themedContainer(state, retry, settings, pin, save, cancel, EmptyModifier.instance,
                    (Composer) composer, 0);
            return Unit.INSTANCE;
        }));
        return host;
    }

    /**
     * Visits a parent before its children, so find and editText return the first match in tree
     * order. out and views grow in step, one entry each per TextView.
     */
    private static void collect(View view, List<String> out, List<TextView> views) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
            views.add((TextView) view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out, views);
            }
        }
    }

    private static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out, new ArrayList<>());
        return out;
    }

    /**
     * Only an exact whole-text match counts. On failure the message lists every text found, so the
     * missing label is easy to spot.
     */
    private static TextView find(View root, String text) {
        List<TextView> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        for (TextView view : views) {
            if (view.getText().toString().equals(text)) {
                return view;
            }
        }
        throw new AssertionError(text + " not in " + texts(root));
    }

    /**
     * EditText extends TextView, so the same walk finds it, and the first field in tree order is
     * returned.
     */
    private static EditText editText(View root) {
        List<TextView> views = new ArrayList<>();
        collect(root, new ArrayList<>(), views);
        for (TextView view : views) {
            if (view instanceof EditText) {
                return (EditText) view;
            }
        }
        throw new AssertionError("no text field in " + texts(root));
    }

    /**
     * Idling afterwards lets the click handler and any recomposition finish before the caller
     * inspects views or calls.
     */
    private static void click(View root, String label) {
        find(root, label).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Checks membership only, ignoring order, extra texts and how often a text appears.
     */
    private static void assertShows(View root, String... expected) {
        List<String> shown = texts(root);
        assertTrue(shown + " lacks " + Arrays.toString(expected), shown.containsAll(Arrays.asList(expected)));
    }

    @Test
    public void everyStateShowsItsScreen() {
        assertShows(show(new PreparingState("Menyiapkan perangkat...")), "Menyiapkan perangkat...",
                "Menyiapkan layar rental", "Pengaturan server");
        // Worked values: the code 12-34-56 is shown as 123 456, and 90 seconds of validity as
        // 01:30.
        assertShows(show(new PairingState("Rental PS", "12-34-56", "ID tv-1", 90L, false)), "Rental PS", "PAIRING",
                "123 456", "Berlaku 01:30", "Menunggu persetujuan kasir", "Coba lagi", "Pengaturan");
        // With checking set to true, the waiting line and the retry button switch to their
        // in-progress labels.
        assertShows(show(new PairingState("Rental PS", "123456", "", 30L, true)), "Memeriksa persetujuan kasir...",
                "Memeriksa...");
        assertShows(show(new ReadyState("Rental PS", "Android TV", "PS Siap Digunakan", "Selamat bermain", "0812")),
                "SIAP", "Android TV", "PS Siap Digunakan", "Selamat bermain", "Kontak: 0812");
        // 3725 seconds elapsed is 1 h 2 min 5 s, shown as 01:02:05.
        assertShows(show(new SessionState("Rental PS", "Android TV", 3725L, 5400L, "21:00")), "BERMAIN",
                "Sesi sedang berjalan", "01:02:05", "Selesai 21:00");
        // 120 seconds of session left is shown as 02:00.
        assertShows(show(new OfflineState("Koneksi terputus", "Mencoba lagi", "5 detik lalu", 120L, false)), "OFFLINE",
                "Koneksi terputus", "Terakhir tersambung 5 detik lalu", "Sesi tetap berjalan 02:00", "Coba lagi");
        assertShows(show(new OfflineState("Koneksi terputus", "Mencoba lagi", null, null, true)), "Menghubungkan...");
        assertShows(show(new ConnectionErrorState("Server tidak dapat dijangkau", "Periksa jaringan")),
                "KONEKSI BERMASALAH", "Server tidak dapat dijangkau", "Periksa jaringan", "Coba lagi", "Pengaturan server");
        assertShows(show(new RestoringState("Token TV tidak tersedia.")), "Memulihkan perangkat", "Token TV tidak tersedia.");
        assertShows(show(new NotPaidState("Rental PS", "Android TV")), "Rental PS", "Android TV", "BELUM DIBAYAR",
                "Menunggu pembayaran di kasir");
        assertShows(show(new WaitingState("Rental PS", "Android TV")), "MENUNGGU", "Menunggu kasir memulai sesi");
        assertShows(show(new PinLockState(null, 3, 0L, true, 0)), "AKSES ADMIN", "Masukkan PIN", "PIN", "1", "0", "Hapus",
                "Buka", "Batal");
        assertShows(show(new PinLockState("PIN salah. Tersisa 2 percobaan.", 2, 0L, true, 0)),
                "PIN salah. Tersisa 2 percobaan.");
        // Zero attempts with 30 seconds left puts the keypad in its lockout form.
        View locked = show(new PinLockState(null, 0, 30L, true, 0));
        assertShows(locked, "Terlalu banyak percobaan. Coba lagi dalam 30 detik.");
        // During the lockout the digit keys are disabled while cancel stays usable.
        assertTrue(!find(locked, "1").isEnabled() && find(locked, "Batal").isEnabled());
        assertShows(show(new ServerSettingsState("https://a.example/api/", "Alamat server tidak valid.", false)),
                "Alamat server", "https://a.example/api/", "Alamat server tidak valid.", "Simpan dan hubungkan");
        assertShows(show(new ServerSettingsState("https://a.example/api/", null, true)), "Menyimpan...");
    }

    @Test
    public void buttonsAndKeysCallBack() {
        View error = show(new ConnectionErrorState("Server tidak dapat dijangkau", "x"));
        click(error, "Coba lagi");
        click(error, "Pengaturan server");
        View pin = show(new PinLockState(null, 3, 0L, true, 0));
        // With nothing typed, the submit button is disabled.
        assertTrue(!find(pin, "Buka").isEnabled());
        // Typing 1, 2, 3, 4 and then deleting once leaves 123, shown masked as three stars.
        for (String key : new String[]{"1", "2", "3", "4", "Hapus"}) {
            click(pin, key);
        }
        assertShows(pin, "* * *");
        // Submitting passes the three remaining digits to the pin callback, so the deleted 4 never
        // reaches it.
        click(pin, "Buka");
        assertShows(pin, "PIN");
        click(pin, "Batal");
        View server = show(new ServerSettingsState("https://old.example/", null, false));
        assertEquals("https://old.example/", editText(server).getText().toString());
        // The surrounding spaces are deliberate: both save paths below must pass the trimmed
        // address.
        editText(server).setText("  https://new.example/api/  ");
        shadowOf(Looper.getMainLooper()).idle();
        click(server, "Simpan dan hubungkan");
        // The keyboard's done action saves as well, so the expected log holds the save entry
        // twice.
        editText(server).onEditorAction(EditorInfo.IME_ACTION_DONE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("retry", "settings", "pin 123", "cancel", "save https://new.example/api/",
                "save https://new.example/api/"), calls);
    }

    @Test
    public void mainActivityScreenReachesTheViewModel() {
        AndroidKeyStoreProvider.install();
        RentalServer server = new RentalServer(600L);
        server.pointAppAt(RuntimeEnvironment.getApplication());
        // Every request fails with status 500, so the activity settles on the connection-error
        // screen.
        server.failWith(500);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        try {
            MainActivity activity = controller.get();
            View root = activity.getWindow().getDecorView();
            // Asks with the activity's own store, factory and default key, so the provider returns
            // the activity's existing view model rather than a new one.
            TvPairingViewModel vm = (TvPairingViewModel) new ModelProvider(activity.modelStore(),
                    (ModelFactory) activity.factoryHolder.getValue(), ModelExtrasFactory.from(activity))
                    .get(ClassReferences.of(TvPairingViewModel.class),
                            "androidx.lifecycle.ViewModelProvider.DefaultKey:unnamed.TvPairingViewModel");
            waitFor(root, "KONEKSI BERMASALAH");
            click(root, "Pengaturan server");
            // Opening server settings from the error screen goes through the PIN lock first.
            assertTrue(vm.stateFlow.getValue() instanceof PinLockState);
            assertShows(root, "Masukkan PIN");
            click(root, "Batal");
            waitFor(root, "KONEKSI BERMASALAH");
            server.failWith(0);
            // the old loop waits out its backoff on the paused clock: only the retry registers again
            find(root, "Coba lagi").performClick();
            // Once the retry registers, the unpaired device reaches the pairing-code screen.
            waitFor(root, "Kode pairing TV");
        } finally {
            // Runs even when an assertion fails, so neither the activity nor the server outlives
            // the test.
            controller.pause().stop().destroy();
            server.stop();
        }
    }

    /**
     * Polls up to 500 times with 10 ms sleeps, about five seconds of real time, idling the main
     * looper each round. The final assertShows lists the texts seen if the label never appeared.
     */
    private static void waitFor(View root, String text) {
        for (int i = 0; i < 500 && !texts(root).contains(text); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertShows(root, text);
    }
}
