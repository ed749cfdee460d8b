package unnamed;

/** Stand-in for kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(Class). */
public final class ClassReferences {
    private ClassReferences() {
    }

    public static ClassReference of(Class<?> jClass) {
        // A new, unequal object on each call, unlike KClass.
        return new ClassReference(jClass);
    }
}
