package unnamed;

/** Stands in for androidx.compose.ui.text.style.TextOverflow. */
public interface Overflow {
}
