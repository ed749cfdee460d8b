package unnamed;

import android.graphics.Typeface;

/** Stand-in for FontFamily.Companion (Monospace is the platform monospace typeface). */
public final class FontFamilies {
    public static final Object monospace = Typeface.MONOSPACE;
}
