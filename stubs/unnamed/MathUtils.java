package unnamed;

import android.view.View;

/** Stand-in for kotlin.ranges.RangesKt.coerceIn and androidx.savedstate.ViewTreeSavedStateRegistryOwner.get. */
public final class MathUtils {
    private MathUtils() {
    }

    /**
     * There is no check that min is at most max, where Kotlin's coerceIn throws
     * IllegalArgumentException.
     */
    public static float coerceIn(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static long clampLong(long value, long min, long max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clampInt(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static Object findSavedStateOwner(View view) {
        return KeyCodeHelper.findTag(view, com.briviza.tv.R.id.view_tree_saved_state_registry_owner);
    }
}
