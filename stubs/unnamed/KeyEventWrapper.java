package unnamed;

import android.view.KeyEvent;

/** Stands in for androidx.compose.ui.input.key.KeyEvent (the native event). */
public final class KeyEventWrapper {
    public final KeyEvent event;

    public KeyEventWrapper(KeyEvent event) {
        this.event = event;
    }
}
