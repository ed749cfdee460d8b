package unnamed;

import android.view.Window;

/** Stand-in for androidx.core.view.WindowInsetsControllerCompat.Impl. */
public abstract class InsetsController {
    protected final Window window;
    protected final DecorViewHolder decor;

    protected InsetsController(Window window, DecorViewHolder decor) {
        this.window = window;
        this.decor = decor;
    }

    /**
     * Always the system bars, unlike the library's hide(int types).
     */
    public abstract void hideSystemBars();

    public abstract void setSwipeBehavior();
}
