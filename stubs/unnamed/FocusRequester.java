package unnamed;

import android.view.View;

/**
 * Stand-in for androidx.compose.ui.focus.FocusRequester: bound to the view its modifier lands on; like a D-pad
 * device, a request takes the window out of touch mode.
 */
public final class FocusRequester {
    View view;

    public boolean requestFocus() {
        return view != null && view.isAttachedToWindow() && view.requestFocusFromTouch();
    }
}
