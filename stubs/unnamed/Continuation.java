package unnamed;

/** Stand-in for a one-argument Kotlin function object (what ActionContinuation implements). */
public interface Continuation extends Function1 {
}
