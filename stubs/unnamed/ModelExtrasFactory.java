package unnamed;

import android.app.Activity;

/** Stand-in for ComponentActivity.getDefaultViewModelCreationExtras(). */
public final class ModelExtrasFactory {
    private ModelExtrasFactory() {
    }

    /**
     * Only the application key is set, unlike ComponentActivity's fuller extras.
     */
    public static ModelExtras from(Activity activity) {
        return new ModelExtras(activity.getApplication());
    }
}
