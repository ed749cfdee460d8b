package unnamed;

/** Stand-in for MaterialThemeKt.MaterialTheme: the scheme colours the host and the buttons, then content runs. */
public final class Themes {
    public static void theme(ColorScheme scheme, Object shapes, Object typography, ComposableLambda content,
            Composer composer, int changed) {
        ColorScheme saved = composer.scheme;
        composer.scheme = scheme;
        composer.host.setBackgroundColor(ComposeUtils.argb(scheme.background()));
        content.invoke(composer, 0);
        composer.scheme = saved;
    }
}
