// Stand-in for java.time.chrono.AbstractChronology: a chronology of java.time and the registry by id and calendar type.
package j$.time.chrono;

import j$.util.concurrent.ConcurrentHashMap;
import java.time.chrono.Chronology;

/**
 * Answers only id and calendar type, from the wrapped java.time chronology, unlike the full
 * AbstractChronology.
 */
public abstract class a implements m {
    public static final ConcurrentHashMap<String, m> a_2 = new ConcurrentHashMap<>();
    public static final ConcurrentHashMap<String, m> b_2 = new ConcurrentHashMap<>();

    private final Chronology chronology;

    protected a(Chronology chronology) {
        this.chronology = chronology;
    }

    public static m l(m chronology, String id) {
        m previous = a_2.putIfAbsent(id, chronology);
        if (previous == null && chronology.m() != null) {
            b_2.putIfAbsent(chronology.m(), chronology);
        }
        return previous;
    }

    public String i() {
        return chronology.getId();
    }

    public String m() {
        return chronology.getCalendarType();
    }

    @Override
    public String toString() {
        return i();
    }
}
