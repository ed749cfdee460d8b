package unnamed;

/** Stand-in for kotlinx.coroutines.flow.MutableStateFlow as the view model's state (see ObservableState). */
public class MutableUiState extends ObservableState {
    public MutableUiState(Object initial) {
        super(initial);
    }
}
