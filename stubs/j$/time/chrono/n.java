// Stand-in for java.time.chrono.Era: getValue is the era's number.
package j$.time.chrono;

public interface n extends j$.time.temporal.n {
    int getValue();
}
