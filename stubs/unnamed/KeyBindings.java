package unnamed;

import android.view.KeyEvent;

import java.util.HashMap;
import java.util.Map;

/** Stands in for compose's KeyMapping: the command bound to a key code. */
public final class KeyBindings {
    private final Map<Integer, KeyBinding> byKeyCode = new HashMap<>();

    public void bind(int keyCode, KeyBinding binding) {
        byKeyCode.put(keyCode, binding);
    }

    public KeyBinding lookup(KeyEvent event) {
        return byKeyCode.get(event.getKeyCode());
    }
}
