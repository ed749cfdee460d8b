package unnamed;

/** Stands in for androidx.compose.ui.unit.Density. */
public class Density {
}
