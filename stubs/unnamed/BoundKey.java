package unnamed;

/** Stands in for the key kind a provider can be bound to. */
public class BoundKey extends ModifierLocal {
}
