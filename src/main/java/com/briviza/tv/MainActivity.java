/*
 * Runs the main screen. On create and on each resume it keeps the screen on, hides the system
 * bars, and, when the app is the device owner, pins itself with lock task mode. It stores whether
 * the overlay permission is granted in an observable state and starts the billing guard when the
 * permission is present or newly granted. On API 26 and 27 it shows a plain-view setup screen
 * until the permission exists and then builds the pairing view model once. On other versions it
 * puts Compose content into a host view. The viewModelStarted flag keeps repeated grants and
 * resumes from launching the view model's work twice.
 */
package com.briviza.tv;

import android.app.admin.DevicePolicyManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import java.util.concurrent.atomic.AtomicReference;

import unnamed.DelayHelper;
import unnamed.InsetsControllerApi26;
import unnamed.ModelExtras;
import unnamed.InsetsControllerApi30;
import unnamed.ComposableLambda;
import unnamed.InsetsControllerApi35;
import unnamed.ClassReference;
import unnamed.ScopeStartBlock;
import unnamed.BillingGuardStarter;
import unnamed.CoroutineLauncher;
import unnamed.ModelFactory;
import unnamed.RepoQueryLambda;
import unnamed.Checks;
import unnamed.ModelStore;
import unnamed.ResultThrower;
import unnamed.PostedViewTask;
import unnamed.ActivityLifecycle;
import unnamed.TvPairingViewModel;
import unnamed.ModelProvider;
import unnamed.ObservableState;
import unnamed.MainDispatcherLoader;
import unnamed.CoroutineContextHolder;
import unnamed.ModelExtrasFactory;
import unnamed.ClassReferences;
import unnamed.ScreenLambda;
import unnamed.CoroutineContextType;
import unnamed.ComposeHostView;
import unnamed.AtomicHolder;
import unnamed.MathUtils;
import unnamed.SetupViews;
import unnamed.DecorViewHolder;
import unnamed.KeyCodeHelper;
import unnamed.DispatcherDefaults;
import unnamed.BaseActivity;
import unnamed.LifecycleScope;
import unnamed.ComposeDefaults;
import unnamed.MethodRefLambda;
import unnamed.InsetsController;
import unnamed.InsetsControllerLegacy;

public final class MainActivity extends BaseActivity {
    public static final int stable;
    /**
     * Set on the first initViewModel call and never cleared. It also stops
     * showOverlayPermissionScreen from replacing the content once the view model is running.
     */
    public boolean viewModelStarted;

    /**
     * Holds the last seen overlay-permission result. refreshOverlayPermission compares against it
     * to detect a false-to-true change.
     */
    public final ObservableState overlayPermissionState = ResultThrower.stateOf(Boolean.FALSE);

    static {
        stable = 0;
    }

    // Tries the app's overlay permission page, then the general one, then the app details page.
    public static final void openOverlayPermissionSettings(MainActivity activity) {
        // The package URI scopes the first and third attempts to this app. In the first two steps
        // only ActivityNotFoundException moves on to the next fallback, while the last step
        // swallows any error.
        Uri uri = Uri.parse("package:" + activity.getPackageName());
        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            try {
                activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION));
            } catch (ActivityNotFoundException e1) {
                try {
                    activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri));
                } catch (Throwable e2) {
                }
            }
        }
    }

    /**
     * Called from onResume and by the second setup button. newlyGranted is computed before the
     * state is overwritten, so it is true only on a change from false to true. For example, a
     * previous value of false with the permission now present gives true.
     */
    public final void refreshOverlayPermission() {
        boolean canDrawOverlays = Settings.canDrawOverlays(this);
        int sdkInt = Build.VERSION.SDK_INT;
        ObservableState state = this.overlayPermissionState;
        boolean newlyGranted = canDrawOverlays && !((Boolean) state.getValue()).booleanValue();
        state.setValue(Boolean.valueOf(canDrawOverlays));
        // On API 26 and 27 a granted permission starts the guard and calls initViewModel on every
        // check, and initViewModel itself ignores repeat calls. A missing permission re-shows the
        // setup screen.
        if (sdkInt == 26 || sdkInt == 27) {
            if (canDrawOverlays) {
                BillingGuardStarter.start(this);
                initViewModel();
                return;
            }
            showOverlayPermissionScreen();
        } else if (newlyGranted) {
            BillingGuardStarter.start(this);
        }
    }

    /**
     * On API 30 and above, picks an insets controller by version to hide the system bars and set
     * swipe behaviour. Older versions instead write a fixed flag value to the decor view's system
     * UI visibility.
     */
    public final void applyImmersiveMode() {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            Window window = getWindow();
            DecorViewHolder decorHolder = new DecorViewHolder(getWindow().getDecorView());
            InsetsController controller = sdkInt >= 35 ? new InsetsControllerApi35(window, decorHolder) : sdkInt >= 30 ? new InsetsControllerApi30(window, decorHolder) : sdkInt >= 26 ? new InsetsControllerApi26(window, decorHolder) : new InsetsControllerLegacy(window, decorHolder);
            controller.hideSystemBars();
            controller.setSwipeBehavior();
            return;
        }
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    /**
     * Gets the TvPairingViewModel from this activity's model store, keyed by the default-key
     * prefix plus the class's qualified name, so the same store returns the same instance. It then
     * makes sure a lifecycle scope exists and launches the view model's query block in it.
     */
    public final void initViewModel() {
        if (this.viewModelStarted) {
            return;
        }
        this.viewModelStarted = true;
        ModelStore store = modelStore();
        ModelFactory factory = (ModelFactory) factoryHolder.getValue();
        ModelExtras extras = ModelExtrasFactory.from(this);
        ModelProvider provider = new ModelProvider(store, factory, extras);
        // A class with no qualified name falls through to the Checks.fail call at the end instead
        // of building a view model.
        ClassReference classReference = ClassReferences.of(TvPairingViewModel.class);
        String qualifiedName = classReference.qualifiedName();
        if (qualifiedName != null) {
            TvPairingViewModel viewModel = (TvPairingViewModel) provider.get(classReference,
                    "androidx.lifecycle.ViewModelProvider.DefaultKey:".concat(qualifiedName));
            ActivityLifecycle activityLifecycle = this.lifecycle;
            AtomicHolder holder = activityLifecycle.scopeHolder;
            LifecycleScope scope;
            // Reuse the lifecycle's scope or publish a new one exactly once.
            findScope: while (true) {
                scope = (LifecycleScope) ((AtomicReference) holder.reference).get();
                if (scope != null) {
                    break;
                }
                // Each attempt builds a fresh job joined with the immediate main dispatcher. If
                // another thread publishes first, the inner loop sees a non-null value and exits,
                // and the outer loop re-reads and uses the published scope.
                CoroutineContextType job = DispatcherDefaults.newJob();
                CoroutineContextHolder context = DelayHelper.plus(job, MainDispatcherLoader.dispatcher.immediate);
                scope = new LifecycleScope(activityLifecycle, context);
                AtomicReference reference = (AtomicReference) holder.reference;
                do {
                    // Only the thread whose compare-and-set wins launches the scope's start block,
                    // so that block runs once per published scope.
                    if (reference.compareAndSet(null, scope)) {
                        CoroutineLauncher.launch(scope, MainDispatcherLoader.dispatcher.immediate,
                                new ScopeStartBlock(scope, null, 1), 2);
                        break findScope;
                    }
                } while (reference.get() == null);
            }
            // The query block receives both the view model and this activity, and runs in
            // whichever scope was found or published.
            CoroutineLauncher.launch(scope, null, new RepoQueryLambda(viewModel, this, null, 13), 3);
            return;
        }
        Checks.fail("Local and anonymous classes can not be ViewModels");
    }

    /**
     * Builds the setup layout as a column of labels, three numbered steps and two buttons. The
     * first button opens the overlay settings and the second re-runs refreshOverlayPermission.
     * Once the view model has started, the method does nothing.
     */
    public final void showOverlayPermissionScreen() {
        if (!this.viewModelStarted) {
            MethodRefLambda openSettings = new MethodRefLambda(0, this, MainActivity.class, "openOverlayPermissionSettings",
                    "openOverlayPermissionSettings()V", 0, 0, 9);
            MethodRefLambda recheck = new MethodRefLambda(0, this, MainActivity.class, "refreshOverlayPermission",
                    "refreshOverlayPermission()V", 0, 0, 10);
            ViewGroup layout = SetupViews.column(this);
            layout.addView(SetupViews.label(this, "RENTALIN", 18.0f, true, -10035037));
            layout.addView(SetupViews.label(this, "Selesaikan setup TV", 36.0f, true, Color.WHITE));
            layout.addView(SetupViews.label(this, "Rentalin perlu izin untuk menampilkan layar “Waktu bermain selesai” di atas aplikasi lain ketika billing dihentikan.", 19.0f, false, -5260878));
            layout.addView(SetupViews.spacer(this, 24));
            layout.addView(SetupViews.step(this, "1. Pilih Rentalin di pengaturan.", 18.0f, 24));
            layout.addView(SetupViews.step(this, "2. Aktifkan izin tampil di atas aplikasi lain.", 18.0f, 24));
            layout.addView(SetupViews.step(this, "3. Kembali ke Rentalin.", 18.0f, 24));
            layout.addView(SetupViews.spacer(this, 24));
            Button button = SetupViews.button(this, "Aktifkan izin", openSettings);
            layout.addView(button);
            layout.addView(SetupViews.button(this, "Periksa lagi", recheck));
            // The task is queued on the button's message queue, so it runs only after this method
            // has set the layout as content.
            button.post(new PostedViewTask(button, 1));
            setContentView(layout);
        }
    }

    /**
     * Window flags and immersive mode are applied before any content is set. Lock task is tried
     * only for the device owner, and any failure there is ignored.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Keeps the screen on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        applyImmersiveMode();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        // Pin the app to the screen when it is the device owner.
        if (devicePolicyManager.isDeviceOwnerApp(getPackageName())) {
            try {
                // This package is allowed for lock task under the admin receiver component, and
                // startLockTask is called only after the system confirms it is permitted.
                devicePolicyManager.setLockTaskPackages(new ComponentName(this, RentalDeviceAdminReceiver.class), new String[]{getPackageName()});
                if (devicePolicyManager.isLockTaskPermitted(getPackageName())) {
                    startLockTask();
                }
            } catch (Throwable unused) {
            }
        }
        int sdkInt = Build.VERSION.SDK_INT;
        ObservableState state = this.overlayPermissionState;
        // API 26 and 27 use the plain view setup screen instead of the Compose UI.
        if (sdkInt == 26 || sdkInt == 27) {
            // Storing the current permission here gives later refreshes a baseline to compare
            // against.
            state.setValue(Boolean.valueOf(Settings.canDrawOverlays(this)));
            if (((Boolean) state.getValue()).booleanValue()) {
                BillingGuardStarter.start(this);
                initViewModel();
                return;
            }
            showOverlayPermissionScreen();
            return;
        }
        state.setValue(Boolean.valueOf(Settings.canDrawOverlays(this)));
        if (((Boolean) state.getValue()).booleanValue()) {
            BillingGuardStarter.start(this);
        }
        // Past the API 26/27 branch, the Compose screen is shown whether or not the permission is
        // granted. The screen lambda receives this activity.
        ScreenLambda screen = new ScreenLambda(14, this);
        ComposableLambda content = new ComposableLambda(-32854308, true, screen);
        ViewGroup.LayoutParams layoutParams = ComposeDefaults.layoutParams;
        // If the content root already holds a Compose host view, its content is replaced rather
        // than adding a second host.
        View childAt = ((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).getChildAt(0);
        ComposeHostView hostView = childAt instanceof ComposeHostView ? (ComposeHostView) childAt : null;
        if (hostView != null) {
            hostView.setParentCompositionContext(null);
            hostView.setContent(content);
            return;
        }
        ComposeHostView newHostView = new ComposeHostView(this);
        newHostView.setParentCompositionContext(null);
        newHostView.setContent(content);
        // Before a new host is attached, the decor view is tagged with this activity as lifecycle,
        // view-model-store and saved-state owner wherever none is found, so the composition can
        // resolve them from the view tree.
        View decorView = getWindow().getDecorView();
        if (ResultThrower.findLifecycleOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_lifecycle_owner, this);
        }
        if (KeyCodeHelper.findModelStoreOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_view_model_store_owner, this);
        }
        if (MathUtils.findSavedStateOwner(decorView) == null) {
            decorView.setTag(R.id.view_tree_saved_state_registry_owner, this);
        }
        setContentView(newHostView, layoutParams);
    }

    /**
     * Repeats the onCreate window and lock-task steps on each resume, then re-checks the overlay
     * permission. This is how a grant made in the settings screen is picked up on return.
     */
    @Override
    public final void onResume() {
        super.onResume();
        applyImmersiveMode();
        DevicePolicyManager devicePolicyManager = (DevicePolicyManager) getSystemService(Context.DEVICE_POLICY_SERVICE);
        if (devicePolicyManager.isDeviceOwnerApp(getPackageName())) {
            try {
                devicePolicyManager.setLockTaskPackages(new ComponentName(this, RentalDeviceAdminReceiver.class), new String[]{getPackageName()});
                if (devicePolicyManager.isLockTaskPermitted(getPackageName())) {
                    startLockTask();
                }
            } catch (Throwable unused) {
            }
        }
        refreshOverlayPermission();
    }
}
