package unnamed;

/** Stand-in for CompositionLocals: LocalSoftwareKeyboardController's key. */
public final class Locals {
    public static final Object keyboardController = new Object();
}
