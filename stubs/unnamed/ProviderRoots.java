package unnamed;

import java.io.File;
import java.util.Map;

/** Stand-in for FileProvider.SimplePathStrategy (mAuthority, mRoots). */
public final class ProviderRoots {
    public final String authority;
    public final Map roots;

    public ProviderRoots(String authority, Map<String, File> roots) {
        this.authority = authority;
        this.roots = roots;
    }
}
