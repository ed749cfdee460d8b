// Stand-in for java.time.chrono.ChronoLocalDate: D is the epoch day, a the chronology, L the ordering.
package j$.time.chrono;

public interface b {
    long D();

    m a();

    int L(b other);
}
