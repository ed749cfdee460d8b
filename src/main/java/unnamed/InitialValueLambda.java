package unnamed;

/** Initial value of the server address field (kind 25): a text state holding the state's address. */
public final class InitialValueLambda implements Callback {
    public final int kind;
    public final ServerSettingsState state;

    public InitialValueLambda(int kind, ServerSettingsState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        return StateFactory.mutableStateOf(this.state.serverUrl);
    }
}
