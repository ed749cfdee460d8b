package unnamed;

import android.view.ViewGroup;

/** Stand-in for ComponentActivityKt.DefaultActivityContentLayoutParams (MATCH_PARENT: the content fills the window). */
public final class ComposeDefaults {
    public static final ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(-1, -1);
}
