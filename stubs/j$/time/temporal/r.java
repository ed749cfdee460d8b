// Stand-in for java.time.temporal.TemporalField: p reads the field from a temporal, j tells whether it is supported.
package j$.time.temporal;

public interface r {
    long p(Object temporal);

    boolean j(Object temporal);
}
