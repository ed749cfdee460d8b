package unnamed;

import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat.Impl35 (the platform controller, as Impl30). */
public class InsetsControllerApi35 extends InsetsControllerApi30 {
    public InsetsControllerApi35(Window window, DecorViewHolder decor) {
        super(window, decor);
    }
}
