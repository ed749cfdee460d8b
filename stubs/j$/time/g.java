// Stand-in for java.time.temporal.TemporalQuery: g answers the query for a temporal.
package j$.time;

public interface g {
    Object g(Object temporal);
}
