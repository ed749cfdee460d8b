package unnamed;

import android.view.Gravity;

/** Stand-in for androidx.compose.ui.Alignment.Horizontal (an Android horizontal gravity). */
public final class HorizontalAlignment {
    public final int gravity;

    public HorizontalAlignment(int gravity) {
        this.gravity = gravity;
    }

    /** Offset of an item of size in space (left to right). */
    public int align(int size, int space) {
        return gravity == Gravity.START ? 0 : gravity == Gravity.END ? space - size : (space - size) / 2;
    }
}
