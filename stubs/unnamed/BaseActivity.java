package unnamed;

import android.app.Activity;
import android.app.Application;

/** Stand-in for androidx.activity.ComponentActivity: lifecycle, view-model store kept across configuration changes, default factory. */
public class BaseActivity extends Activity {
    public final ActivityLifecycle lifecycle = new ActivityLifecycle();
    public final FactoryHolder factoryHolder = new FactoryHolder();
    private ModelStore store;

    /** The lazy default factory: creates a view model through its (Application) constructor, else its no-arg one. */
    public static final class FactoryHolder implements ModelFactory {
        public Object getValue() {
            return this;
        }

        /**
         * Only (Application) and no-arg constructors work here; the real default factory also
         * takes SavedStateHandle ones.
         */
        @Override
        public BaseViewModel create(ClassReference modelClass, ModelExtras extras) {
            try {
                try {
                    return (BaseViewModel) modelClass.jClass.getConstructor(Application.class).newInstance(extras.application);
                } catch (NoSuchMethodException e) {
                    return (BaseViewModel) modelClass.jClass.getConstructor().newInstance();
                }
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass.jClass, e);
            }
        }
    }

    public ModelStore modelStore() {
        if (store == null) {
            Object retained = getLastNonConfigurationInstance();
            store = retained instanceof ModelStore ? (ModelStore) retained : new ModelStore();
        }
        return store;
    }

    @Override
    public Object onRetainNonConfigurationInstance() {
        return store;
    }

    @Override
    protected void onDestroy() {
        lifecycle.destroy();
        if (store != null && !isChangingConfigurations()) {
            store.clear();
        }
        super.onDestroy();
    }
}
