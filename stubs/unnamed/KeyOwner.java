package unnamed;

/** Stands in for the owner whose key an IdentityKey exposes. */
public final class KeyOwner {
    public final Key2 key;

    public KeyOwner(Key2 key) {
        this.key = key;
    }
}
