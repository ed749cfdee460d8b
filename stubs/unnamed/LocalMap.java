package unnamed;

/** Stand-in for androidx.compose.runtime.CompositionLocalMap (locals are resolved by Composer.consume). */
public final class LocalMap {
    static final LocalMap instance = new LocalMap();
}
