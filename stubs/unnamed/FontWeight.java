package unnamed;

/** Stand-in for androidx.compose.ui.text.font.FontWeight (600 and up is drawn bold). */
public final class FontWeight {
    public static final FontWeight medium = new FontWeight(500);
    public static final FontWeight semiBold = new FontWeight(600);
    public static final FontWeight bold = new FontWeight(700);
    public final int weight;

    public FontWeight(int weight) {
        this.weight = weight;
    }
}
