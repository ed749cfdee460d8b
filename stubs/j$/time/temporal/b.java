// Stand-in for java.time.temporal.ChronoUnit (the units a.java names).
package j$.time.temporal;

public enum b {
    NANOS, DAYS, ERAS
}
