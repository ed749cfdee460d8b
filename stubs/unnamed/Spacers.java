package unnamed;

import android.view.View;

/** Stand-in for androidx.compose.foundation.layout.Spacer. */
public final class Spacers {
    public static void spacer(Composer composer, Modifier modifier) {
        composer.attach(new View(composer.context), modifier);
    }
}
