package unnamed;

/** Stands in for androidx.compose.ui.text.TextRange (the selection). */
public interface Selection {
}
