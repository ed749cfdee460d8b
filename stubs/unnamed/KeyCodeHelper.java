package unnamed;

import android.view.KeyEvent;
import android.view.View;

/** Stand-in for Compose's KeyEvent.type and androidx.lifecycle.ViewTreeViewModelStoreOwner.get. */
public final class KeyCodeHelper {
    private KeyCodeHelper() {
    }

    /** 2 = KeyDown, 1 = KeyUp, 0 = Unknown (Compose KeyEventType values). */
    public static int classify(KeyEvent event) {
        int action = event.getAction();
        return action == KeyEvent.ACTION_DOWN ? 2 : action == KeyEvent.ACTION_UP ? 1 : 0;
    }

    public static Object findModelStoreOwner(View view) {
        return findTag(view, com.briviza.tv.R.id.view_tree_view_model_store_owner);
    }

    static Object findTag(View view, int key) {
        Object current = view;
        while (current instanceof View) {
            Object tag = ((View) current).getTag(key);
            if (tag != null) {
                return tag;
            }
            current = ((View) current).getParent();
        }
        return null;
    }
}
