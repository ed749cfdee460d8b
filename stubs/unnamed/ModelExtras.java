package unnamed;

import android.app.Application;

/** Stand-in for androidx.lifecycle.viewmodel.CreationExtras (the application key). */
public final class ModelExtras {
    public final Application application;

    public ModelExtras(Application application) {
        this.application = application;
    }
}
