package unnamed;

/** Stands in for kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, flags): the bound receiver. */
public abstract class FunctionReference {
    public final Object instance;

    protected FunctionReference(int arity, Object instance, Class owner, String name, String signature, int flags, int extra) {
        this.instance = instance;
    }
}
