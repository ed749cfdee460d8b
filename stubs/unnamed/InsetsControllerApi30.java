package unnamed;

import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;

/** Stand-in for WindowInsetsControllerCompat.Impl30: hands on to the platform WindowInsetsController. */
public class InsetsControllerApi30 extends InsetsController {
    public InsetsControllerApi30(Window window, DecorViewHolder decor) {
        super(window, decor);
    }

    @Override
    public void hideSystemBars() {
        window.getInsetsController().hide(WindowInsets.Type.systemBars());
    }

    @Override
    public void setSwipeBehavior() {
        // Fixed to transient bars by swipe, where the library takes the behavior as an argument.
        window.getInsetsController().setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
