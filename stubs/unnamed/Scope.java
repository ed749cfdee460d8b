package unnamed;

/** Stands in for the composer a composable lambda is invoked with. */
public interface Scope {
}
