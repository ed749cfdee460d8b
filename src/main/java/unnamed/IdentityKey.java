/*
 * A source key whose equality is object identity and whose key and hash both come from the owner's
 * key.
 */
package unnamed;

public final class IdentityKey extends KeyedSource {

	public final KeyOwner owner;

	public IdentityKey(KeyOwner keyManager) {
		this.owner = keyManager;
	}

	@Override
	public final boolean equals(Object other) {
		return other == this;
	}

	/**
	 * Equal objects are the same object, so hashing the owner's key stays consistent with equals.
	 */
	@Override
	public final int hashCode() {
		return owner.key.hashCode();
	}

	@Override
	public final ModifierLocal getKey() {
		return owner.key;
	}

	@Override
	public final void bind(ModifierLocal key) {
		BoundKey boundKey = (BoundKey) key;
	}
}
