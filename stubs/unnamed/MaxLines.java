package unnamed;

/** Stands in for the max-lines setting of a text field. */
public interface MaxLines {
}
