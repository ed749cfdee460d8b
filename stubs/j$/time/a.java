// Stand-in for java.time.Clock's system clock: the clock of a zone.
package j$.time;

import java.time.Clock;

public final class a {
    public static final a b = new a(b0.O("Z", true));

    public final Clock a;

    public a(b0 zone) {
        a = Clock.system(zone.zone);
    }
}
