package unnamed;

import android.view.View;

/** Runnables posted to a view (merged); kind 1 moves the focus to it. */
public final class PostedViewTask implements Runnable {
    private final View view;
    private final int kind;

    public PostedViewTask(View view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            view.requestFocus();
        }
    }
}
