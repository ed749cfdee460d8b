/*
 * JUnit checks of static helpers on the class a in this package, run through small anonymous
 * implementations of the j$ time interfaces. date wraps an epoch day, dateTime a LocalDateTime,
 * zoned a ZonedDateTime parsed on a fixed day, and ERA_ONE an era of value 1, each carrying a
 * chronology so tests can see which one answered. The expected results are compared with java.time
 * and Math where they have a counterpart, and overflow cases must throw ArithmeticException.
 */
package j$.com.android.tools.r8;

import static j$.time.temporal.a.*;
import static org.junit.Assert.*;

import j$.time.b0;
import j$.time.c0;
import j$.time.g;
import j$.time.l;
import j$.time.chrono.b;
import j$.time.chrono.e;
import j$.time.chrono.h0;
import j$.time.chrono.j;
import j$.time.chrono.m;
import j$.time.chrono.n;
import j$.time.chrono.p;
import j$.time.chrono.t;
import j$.time.chrono.w;
import j$.time.temporal.s;
import j$.time.temporal.u;
import java.lang.reflect.Field;
import java.time.DateTimeException;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.temporal.ChronoField;
import java.util.Arrays;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.function.ThrowingRunnable;
import sun.misc.Unsafe;

public class DesugarHelpersTest {
    static final long MAX = Long.MAX_VALUE, MIN = Long.MIN_VALUE;
    static final String PARIS = "12:00+01:00[Europe/Paris]";

    /**
     * Ordering compares only epoch days, so two dates on one day but different chronologies
     * compare equal through L.
     */
    static b date(long day, m chrono) {
        return new b() {
            public long D() { return day; }
            public m a() { return chrono; }
            public int L(b other) { return Long.compare(day, other.D()); }
        };
    }

    static e dateTime(LocalDateTime t, m chrono) {
        return new e() {
            public b f() { return date(t.toLocalDate().toEpochDay(), chrono); }
            public l b() { return new l(t.toLocalTime()); }
            public m a() { return chrono; }
            // A j$ field is read through the ChronoField with the same enum name, so only names
            // ChronoField defines can be read.
            public int G(e other) { return a.j(this, other); }
            public int j(j$.time.temporal.r field) { return t.get(ChronoField.valueOf(((Enum<?>) field).name())); }
        };
    }

    static j zoned(String text, m chrono) {
        // The time text is appended to a fixed day, so PARIS parses to noon at offset +01:00 in
        // the Europe/Paris zone.
        ZonedDateTime z = ZonedDateTime.parse("2024-03-01T" + text);
        return new j() {
            public b0 B() { return b0.O(z.getZone().getId(), true); }
            public c0 g() { return new c0(z.getOffset()); }
            public l b() { return new l(z.toLocalTime()); }
            public m a() { return chrono; }
            public b f() { return date(z.toLocalDate().toEpochDay(), chrono); }
            public long M() { return z.toEpochSecond(); }
            public e q() { return dateTime(z.toLocalDateTime(), chrono); }
        };
    }

    /**
     * Queries on this era go straight to a.u, so the query tests reach a.u through it.
     */
    static final n ERA_ONE = new n() {
        public int getValue() { return 1; }
        public Object n(g query) { return a.u(this, query); }
    };

    static void overflows(ThrowingRunnable r) { assertThrows(ArithmeticException.class, r); }

    @Test
    public void exactArithmeticThrowsOnlyOnOverflow() {
        // MAX - 1 plus 1 is exactly MAX, while MAX + 1 and MIN - 1 fall outside the long range and
        // must throw.
        assertEquals(MAX, a.y(MAX - 1, 1));
        overflows(() -> a.y(MAX, 1));
        overflows(() -> a.y(MIN, -1));
        // -1 - MIN equals MAX, while 0 - MIN and MIN - 1 fall outside the long range.
        assertEquals(MAX, a.F(-1, MIN));
        overflows(() -> a.F(0, MIN));
        overflows(() -> a.F(MIN, 1));
        // 2^31 times 2^31 is 2^62, and -(2^32) times 2^31 is exactly MIN, which still fits; 2^32
        // times 2^31 and -1 times MIN overflow, while 0 times MIN is 0.
        assertEquals(1L << 62, a.E(1L << 31, 1L << 31));
        assertEquals(MIN, a.E(-(1L << 32), 1L << 31));
        assertEquals(0, a.E(0, MIN));
        overflows(() -> a.E(1L << 32, 1L << 31));
        overflows(() -> a.E(-1, MIN));
    }

    @Test
    public void floorDivisionAndRemainderFollowTheDivisorSign() {
        // For -7 and 3 the floor quotient is -3 and the remainder 2, taking the divisor's sign,
        // where Java's % would give -1.
        assertEquals(2, a.C(-7, 3));
        assertEquals(-3, a.D(-7, 3));
        // Every x from -9 to 9 is checked against Math.floorDiv and Math.floorMod with divisors of
        // both signs, including MAX and MIN.
        for (long x = -9; x <= 9; x++) {
            for (long y : new long[] {-4, -3, -1, 2, 5, MAX, MIN}) {
                assertEquals(Math.floorDiv(x, y), a.D(x, y));
                assertEquals(Math.floorMod(x, y), a.C(x, y));
            }
        }
        // MIN divided by -1 is expected to wrap to MIN rather than throw, as Math.floorDiv does.
        assertEquals(MIN, a.D(MIN, -1));
    }

    @Test
    public void entriesAndText() {
        assertEquals("k", a.A("k", 1).getKey());
        assertThrows(NullPointerException.class, () -> a.A("k", null));
        Object nullText = new Object() { public String toString() { return null; } };
        // The expected text for an object whose toString returns null is null=1.
        assertEquals("null=1", a.G(nullText, 1));
    }

    @Test
    public void chronologyById() {
        assertSame(t.c, a.H("ISO"));
        assertSame(p.l_2, a.H("Hijrah-umalqura"));
        assertSame(h0.c, a.H("buddhist"));
        // The capitalised id Japanese resolves to a chronology that reports japanese, and an
        // unknown id throws with the message shown.
        assertEquals("japanese", a.H("Japanese").m());
        assertEquals("Unknown chronology: Mars", assertThrows(DateTimeException.class, () -> a.H("Mars")).getMessage());
        assertSame(w.c, a.x(query -> query == s.b ? w.c : null));
        // When the query answers null for every query, t.c is expected, the same chronology the
        // ISO id gives.
        assertSame(t.c, a.x(query -> null));
    }

    @Test
    public void clockUsesTheAliasOfTheDefaultZone() {
        TimeZone saved = TimeZone.getDefault();
        try {
            TimeZone.setDefault(TimeZone.getTimeZone("EST"));
            // With EST as default zone, the expected clock zone is the fixed offset -05:00; the
            // finally block restores the default so other tests keep their zone.
            assertEquals(ZoneId.of("-05:00"), a.I().a.getZone());
        } finally {
            TimeZone.setDefault(saved);
        }
    }

    @Test
    public void queriesAnswerAsTheirKind() {
        b day = date(10, w.c);
        g custom = temporal -> "asked";
        assertNull(a.r(day, s.a));
        assertSame(w.c, a.r(day, s.b));
        // A date reports DAYS as precision, while the date-time below reports NANOS and the era
        // ERAS; a custom query's own answer is returned.
        assertEquals(j$.time.temporal.b.DAYS, a.r(day, s.c_2));
        assertEquals("asked", a.r(day, custom));
        e noon = dateTime(LocalDateTime.of(2024, 3, 1, 12, 0), t.c);
        assertNull(a.s(noon, s.e));
        // 43200 is noon's second of day, 12 times 3600.
        assertEquals(43200, ((l) a.s(noon, s.g)).a0());
        assertEquals(j$.time.temporal.b.NANOS, a.s(noon, s.c_2));
        j paris = zoned(PARIS, t.c);
        // Both zone queries are expected to give the region Europe/Paris, and the offset query
        // +01:00, which is 3600 seconds.
        assertEquals("Europe/Paris", ((b0) a.t(paris, s.e)).i());
        assertEquals("Europe/Paris", ((b0) a.t(paris, s.a)).i());
        assertEquals(3600, ((c0) a.t(paris, s.d)).b);
        assertEquals(j$.time.temporal.b.ERAS, a.u(ERA_ONE, s.c_2));
        assertNull(a.u(ERA_ONE, s.b));
        assertNull(a.u(ERA_ONE, s.e));
        assertEquals("asked", a.u(ERA_ONE, custom));
    }

    @Test
    public void epochSecondsAndOrdering() {
        assertEquals(ZonedDateTime.parse("2024-03-01T12:00+01:00").toEpochSecond(), a.w(zoned(PARIS, t.c)));
        // 01:00 local on epoch day 1 at offset +01:00 is 00:00 UTC on day 1, so 86400 seconds.
        assertEquals(86400, a.v(dateTime(LocalDateTime.parse("1970-01-02T01:00"), t.c), new c0(java.time.ZoneOffset.ofHours(1))));
        assertTrue(a.i(date(1, w.c), date(2, t.c)) < 0);
        // On equal epoch days the chronology decides, with t.c before w.c.
        assertTrue(a.i(date(2, t.c), date(2, w.c)) < 0);
        LocalDateTime noon = LocalDateTime.of(2024, 3, 1, 12, 0);
        // Date-times a day apart or one nanosecond apart order by time; at the same local time t.c
        // sorts before w.c.
        assertTrue(a.j(dateTime(noon, w.c), dateTime(noon.plusDays(1).minusHours(1), t.c)) < 0);
        assertTrue(a.j(dateTime(noon, w.c), dateTime(noon.plusNanos(1), t.c)) < 0);
        assertTrue(a.j(dateTime(noon, t.c), dateTime(noon, w.c)) < 0);
        // 12:00Z is one second before 13:00:01+01:00, and 12:00:00.2Z is 0.1 s after
        // 13:00:00.1+01:00, so fractions of a second count.
        assertTrue(a.k(zoned("12:00Z[UTC]", w.c), zoned("13:00:01+01:00[Europe/Paris]", t.c)) < 0);
        assertTrue(a.k(zoned("12:00:00.2Z[UTC]", w.c), zoned("13:00:00.1+01:00[Europe/Paris]", t.c)) > 0);
        // At one instant the earlier local time sorts first, then the zone id in text order,
        // Berlin before Paris, then the chronology.
        assertTrue(a.k(zoned("12:00Z[UTC]", t.c), zoned("13:00+01:00[Europe/Paris]", t.c)) < 0);
        assertTrue(a.k(zoned(PARIS, t.c), zoned("12:00+01:00[Europe/Berlin]", t.c)) > 0);
        assertTrue(a.k(zoned(PARIS, t.c), zoned(PARIS, w.c)) < 0);
    }

    @Test
    public void fieldAccessAndSupport() {
        j paris = zoned(PARIS, t.c);
        assertThrows(u.class, () -> a.l(paris, INSTANT_SECONDS));
        assertEquals(3600, a.l(paris, OFFSET_SECONDS));
        assertEquals(1, a.l(paris, ERA));
        assertEquals(1, a.m(ERA_ONE, ERA));
        assertThrows(u.class, () -> a.m(ERA_ONE, EPOCH_DAY));
        assertEquals("Unsupported field: EpochDay", assertThrows(u.class, () -> a.n(ERA_ONE, EPOCH_DAY)).getMessage());
        // A date supports EPOCH_DAY but not INSTANT_SECONDS, and the era supports ERA but not
        // EPOCH_DAY.
        assertTrue(a.o(date(1, t.c), EPOCH_DAY));
        assertFalse(a.o(date(1, t.c), INSTANT_SECONDS));
        assertTrue(a.p(ERA_ONE, ERA));
        assertFalse(a.p(ERA_ONE, EPOCH_DAY));
    }

    @Test
    public void composedFunctionsRefuseANullSecondAtOnce() {
        assertThrows(NullPointerException.class, () -> a.b(x -> true, null));
        assertFalse(a.b(x -> true, x -> false).test(1));
        // With true and false the first combination yields false and the second true.
        assertTrue(a.q(x -> true, x -> false).test(1));
        StringBuilder out = new StringBuilder();
        // Each combined consumer runs its first part, then its second, on the same value: 4 then
        // -4, y then !, so out reads 4-4y!.
        a.g(x -> out.append(x), x -> out.append(-x)).accept(4);
        a.e(x -> out.append(x), x -> out.append('!')).accept("y");
        assertEquals("4-4y!", out.toString());
        // 2 + 4 is 6, and adding one gives 7, so the two-argument function runs before the
        // one-argument one.
        assertEquals(7, a.d((x, y) -> (Integer) x + (Integer) y, x -> (Integer) x + 1).apply(2, 4));
    }

    @Test
    public void unmodifiableCopyRefusesNulls() {
        String[] items = {"a", "b"};
        List<?> copy = a.z(items);
        // Changing the source array after copying leaves the copy unchanged, so the elements are
        // copied.
        items[0] = "c";
        assertEquals(Arrays.asList("a", "b"), copy);
        assertThrows(UnsupportedOperationException.class, () -> copy.clear());
        assertThrows(NullPointerException.class, () -> a.z(new Object[] {"a", null}));
    }

    /**
     * Public and volatile because the test finds it with getField and stores into it through
     * Unsafe at its field offset.
     */
    public volatile j$.util.concurrent.l slot;

    @Test
    public void storesOnlyIntoAnEmptySlot() throws Exception {
        // The Unsafe instance is read from its private static field by reflection.
        Field f = Unsafe.class.getDeclaredField("theUnsafe");
        f.setAccessible(true);
        Unsafe unsafe = (Unsafe) f.get(null);
        long offset = unsafe.objectFieldOffset(getClass().getField("slot"));
        j$.util.concurrent.l first = new j$.util.concurrent.l();
        // The first store into the null slot succeeds; the second finds it taken and fails,
        // leaving the first object in place.
        assertTrue(a.B(unsafe, this, offset, first));
        assertFalse(a.B(unsafe, this, offset, new j$.util.concurrent.l()));
        assertSame(first, slot);
    }
}
