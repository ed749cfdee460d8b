package unnamed;

/**
 * Stand-in for material3 darkColorScheme: the 17 colours given (primary, onPrimary, primaryContainer,
 * onPrimaryContainer, secondary, onSecondary, tertiary, onTertiary, background, onBackground, surface, onSurface,
 * surfaceVariant, onSurfaceVariant, error, onError, outline); the rest keep their defaults.
 */
public final class ColorSchemes {
    public static ColorScheme create(long primary, long onPrimary, long primaryContainer, long onPrimaryContainer,
            long secondary, long onSecondary, long tertiary, long onTertiary, long background, long onBackground,
            long surface, long onSurface, long surfaceVariant, long onSurfaceVariant, long error, long onError,
            long outline, int defaults) {
        return new ColorScheme(new long[]{primary, onPrimary, primaryContainer, onPrimaryContainer, secondary, onSecondary,
                tertiary, onTertiary, background, onBackground, surface, onSurface, surfaceVariant, onSurfaceVariant, error,
                onError, outline});
    }
}
