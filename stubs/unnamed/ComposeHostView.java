package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for androidx.compose.ui.platform.ComposeView: composes its content into plain child views and rebuilds
 * them all from the root content when a SnapshotState it owns (or any ownerless one) changes.
 */
public class ComposeHostView extends FrameLayout {
    private static final ArrayList<WeakReference<ComposeHostView>> live = new ArrayList<>();
    private final Composer composer = new Composer(this);
    private final AtomicBoolean pending = new AtomicBoolean();
    private final ArrayList<Runnable> effects = new ArrayList<>();
    private ComposableLambda content;
    boolean composing;

    public ComposeHostView(Context context) {
        super(context);
    }

    /**
     * Does nothing, whereas ComposeView composes under the parent context it is given.
     */
    public void setParentCompositionContext(Object parent) {
    }

    public void setContent(ComposableLambda content) {
        if (this.content == null) {
            synchronized (live) {
                live.removeIf(ref -> ref.get() == null);
                live.add(new WeakReference<>(this));
            }
        }
        this.content = content;
        recompose();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (content != null && getChildCount() == 0) {
            recompose();
        } else {
            post(this::runEffects);
        }
    }

    /** Schedules one recomposition of host on the main looper; a null host means every live host. */
    static void invalidate(ComposeHostView host) {
        if (host != null) {
            host.schedule();
            return;
        }
        synchronized (live) {
            for (WeakReference<ComposeHostView> ref : live) {
                ComposeHostView h = ref.get();
                if (h != null) {
                    h.schedule();
                }
            }
        }
    }

    private void schedule() {
        if (pending.compareAndSet(false, true)) {
            new Handler(Looper.getMainLooper()).post(this::recompose);
        }
    }

    /** Effects run once the views are attached, in composition order. */
    private void runEffects() {
        if (isAttachedToWindow()) {
            ArrayList<Runnable> run = new ArrayList<>(effects);
            effects.clear();
            for (Runnable effect : run) {
                effect.run();
            }
        }
    }

    private void recompose() {
        pending.set(false);
        View focused = findFocus();
        Object focusTag = focused != null ? focused.getTag() : null;
        composing = true;
        try {
            // Every view is dropped and rebuilt, so view state other than tag-matched focus is
            // lost, whereas Compose keeps unchanged nodes.
            removeAllViews();
            composer.compose(content);
            View again = focusTag != null ? findViewWithTag(focusTag) : null;
            if (again != null) {
                again.requestFocusFromTouch();
            }
        } finally {
            composing = false;
        }
        effects.addAll(composer.effects);
        runEffects();
    }
}
