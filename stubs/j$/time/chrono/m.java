// Stand-in for java.time.chrono.Chronology: i is the id, m the calendar type.
package j$.time.chrono;

public interface m {
    String i();

    String m();
}
