// Stand-in for java.time.temporal.Temporal: c returns a copy with the field set.
package j$.time.temporal;

public interface m {
    m c(long value, r field);
}
