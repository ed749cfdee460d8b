package unnamed;

/** Stand-in for androidx.compose.ui.text.TextStyle (colour, size and weight are used). */
public final class TextStyle {
    public final long color;
    public final long fontSize;
    public final FontWeight fontWeight;

    /**
     * Letter spacing, font style and line height are dropped, unlike Compose's TextStyle.
     */
    public TextStyle(long color, long fontSize, FontWeight fontWeight, long letterSpacing, int fontStyle, long lineHeight,
            int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
    }
}
