// Stand-in for java.time.LocalTime: d is the nano of second, a0 the second of day, N the ordering.
package j$.time;

import java.time.LocalTime;

public final class l {
    public final LocalTime time;
    public final int d;

    public l(LocalTime time) {
        this.time = time;
        d = time.getNano();
    }

    public long a0() {
        return time.toSecondOfDay();
    }

    public int N(l other) {
        return time.compareTo(other.time);
    }
}
