package unnamed;

/** Stand-in for androidx.lifecycle.ViewModelProvider.Factory. */
public interface ModelFactory {
    BaseViewModel create(ClassReference modelClass, ModelExtras extras);
}
