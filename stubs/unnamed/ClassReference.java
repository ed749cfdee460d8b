package unnamed;

/** Stand-in for kotlin.reflect.KClass. */
public final class ClassReference {
    public final Class<?> jClass;

    public ClassReference(Class<?> jClass) {
        this.jClass = jClass;
    }

    public String qualifiedName() {
        // Java names: java.lang.String, not kotlin.String.
        return jClass.isAnonymousClass() || jClass.isLocalClass() ? null : jClass.getCanonicalName();
    }
}
