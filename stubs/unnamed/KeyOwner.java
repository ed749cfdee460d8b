package unnamed;

/** Stands in for the owner whose key an IdentityKey exposes. */
public final class KeyOwner {
    public final ModifierLocal key;

    public KeyOwner(ModifierLocal key) {
        this.key = key;
    }
}
