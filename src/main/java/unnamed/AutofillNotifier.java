/*
 * Forwards a visibility change for one virtual child id of a view to the platform autofill
 * manager.
 */
package unnamed;

import android.view.View;
import android.view.autofill.AutofillManager;

public abstract class AutofillNotifier {
    public static void notifyVisibility(View view, AutofillManager autofillManager, int id, boolean visible) {
        autofillManager.notifyViewVisibilityChanged(view, id, visible);
    }
}
