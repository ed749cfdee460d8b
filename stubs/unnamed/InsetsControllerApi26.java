package unnamed;

import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat.Impl26 (same flags as Impl20 for system bars). */
public class InsetsControllerApi26 extends InsetsControllerLegacy {
    public InsetsControllerApi26(Window window, DecorViewHolder decor) {
        super(window, decor);
    }
}
