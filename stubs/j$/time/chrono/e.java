// Stand-in for java.time.chrono.ChronoLocalDateTime: date f, time b, chronology a, ordering G, field value j.
package j$.time.chrono;

import j$.time.l;
import j$.time.temporal.r;

public interface e {
    b f();

    l b();

    m a();

    int G(e other);

    int j(r field);
}
