package unnamed;

/** Stands in for kotlinx.coroutines.flow.internal.AbstractSharedFlow (the flow a slot is taken on). */
public abstract class Token {
    public Token() {
    }
}
