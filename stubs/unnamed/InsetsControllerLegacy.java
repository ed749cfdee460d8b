package unnamed;

import android.view.View;
import android.view.Window;

/** Stand-in for WindowInsetsControllerCompat.Impl20: system UI visibility flags. */
public class InsetsControllerLegacy extends InsetsController {
    public InsetsControllerLegacy(Window window, DecorViewHolder decor) {
        super(window, decor);
    }

    @Override
    public void hideSystemBars() {
        View view = window.getDecorView();
        view.setSystemUiVisibility(view.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    }

    @Override
    public void setSwipeBehavior() {
        View view = window.getDecorView();
        view.setSystemUiVisibility(view.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
