package unnamed;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/** Stand-in for androidx.compose.ui.platform.SoftwareKeyboardController of a host view. */
public final class KeyboardController {
    private final View host;

    KeyboardController(View host) {
        this.host = host;
    }

    private InputMethodManager manager() {
        return (InputMethodManager) host.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
    }

    public void hide() {
        manager().hideSoftInputFromWindow(host.getWindowToken(), 0);
    }

    public void show() {
        View focused = host.findFocus();
        if (focused != null) {
            manager().showSoftInput(focused, 0);
        }
    }
}
