// Stand-in for java.time.temporal.TemporalQueries and TemporalAccessor's default get and query.
package j$.time.temporal;

import j$.time.c0;
import j$.time.g;
import j$.time.i;
import j$.time.l;
import java.time.LocalTime;
import java.time.ZoneOffset;

/**
 * Unlike TemporalAccessor's default get, the two-argument a checks only that the value fits an
 * int, not the field's valid range.
 */
public final class s {
    // zone id, chronology, precision: asked of the temporal itself
    public static final g a = temporal -> ((n) temporal).n(s.a);
    public static final g b = temporal -> ((n) temporal).n(s.b);
    public static final g c_2 = temporal -> ((n) temporal).n(s.c_2);
    // offset, zone, local time: read from the fields
    public static final g d = temporal -> j$.time.temporal.a.OFFSET_SECONDS.j(temporal)
            ? new c0(ZoneOffset.ofTotalSeconds((int) j$.time.temporal.a.OFFSET_SECONDS.p(temporal))) : null;
    public static final g e = temporal -> {
        Object zone = ((n) temporal).n(s.a);
        return zone != null ? zone : s.d.g(temporal);
    };
    public static final g g = temporal -> j$.time.temporal.a.NANO_OF_DAY.j(temporal)
            ? new l(LocalTime.ofNanoOfDay(j$.time.temporal.a.NANO_OF_DAY.p(temporal))) : null;

    public static int a(Object temporal, r field) {
        long value = field.p(temporal);
        if (value != (int) value) {
            throw new i("Invalid value for " + field + ": " + value);
        }
        return (int) value;
    }

    public static Object c(n temporal, g query) {
        if (query == a || query == b || query == c_2) {
            return null;
        }
        return query.g(temporal);
    }
}
