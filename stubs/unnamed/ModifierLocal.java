package unnamed;

/** Stands in for a node key (ModifierLocal-like key). */
public class ModifierLocal {
}
