package unnamed;

/** Stands in for androidx.compose.ui.text.font.FontFamily.Resolver. */
public interface FontFamilyResolver {
}
