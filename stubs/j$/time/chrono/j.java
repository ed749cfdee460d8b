// Stand-in for java.time.chrono.ChronoZonedDateTime: zone B, offset g, time b, chronology a, date f, epoch second M, local date-time q.
package j$.time.chrono;

import j$.time.b0;
import j$.time.c0;
import j$.time.l;

public interface j {
    b0 B();

    c0 g();

    l b();

    m a();

    b f();

    long M();

    e q();
}
