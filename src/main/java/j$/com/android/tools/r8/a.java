/*
 * Static helpers used by the j$ time and function classes. They cover exact and floor long
 * arithmetic, null-rejecting immutable entries and lists, composition of functional interfaces,
 * chronology lookup, and shared default logic for temporal queries, field access, epoch-second
 * conversion and ordering of dates, date-times, zoned values and eras. Most methods take the
 * object they act on as the first argument and work only through that object's own accessors. H
 * registers the built-in chronologies lazily before it turns to ServiceLoader.
 */
package j$.com.android.tools.r8;

import j$.time.c;
import j$.time.c0;
import j$.time.chrono.b;
import j$.time.chrono.b0;
import j$.time.chrono.h0;
import j$.time.chrono.j;
import j$.time.chrono.m;
import j$.time.chrono.n;
import j$.time.chrono.p;
import j$.time.chrono.t;
import j$.time.chrono.w;
import j$.time.format.v;
import j$.time.i;
import j$.time.temporal.r;
import j$.time.temporal.s;
import j$.time.temporal.u;
import j$.util.Objects;
import j$.util.concurrent.ConcurrentHashMap;
import j$.util.concurrent.l;
import j$.util.function.e;
import j$.util.function.f;
import j$.util.function.g;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.TimeZone;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;
import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.Function;
import java.util.function.IntConsumer;
import java.util.function.LongConsumer;
import java.util.function.Predicate;

import sun.misc.Unsafe;

public abstract class a {
    /**
     * Builds an immutable entry, and a null key or value is rejected by requireNonNull.
     */
    public static Map.Entry A(Object key, Object value) {
        return new AbstractMap.SimpleImmutableEntry<>(Objects.requireNonNull(key), Objects.requireNonNull(value));
    }

    // Stores the node only while the slot is still empty.
    public static boolean B(Unsafe unsafe, Object target, long offset, l node) {
        // Loops while the slot still reads null, and returns false as soon as another thread's
        // value is seen.
        do {
            if (unsafe.compareAndSwapObject(target, offset, null, node)) {
                return true;
            }
        } while (unsafe.getObject(target, offset) == null);
        return false;
    }

    // Remainder carrying the sign of the divisor.
    public static long C(long x, long y) {
        // Example with divisor 3 and dividend -7: the remainder is -1 and the signs differ, so the
        // mask is -1 and the result is -1 + 3 = 2. With 7 and -3 the result is 1 + (-3) = -2.
        long remainder = x % y;
        return remainder == 0 ? 0 : (((x ^ y) >> 63) | 1) > 0 ? remainder : remainder + y;
    }

    // Division rounded toward negative infinity.
    public static long D(long x, long y) {
        // Only when the signs differ and the division was inexact is one subtracted. For example,
        // -7 and 2 give -3 and then -4, while -6 and 2 stay at -3.
        long division = x / y;
        return (((x ^ y) >> 63) | 1) < 0 && x - (y * division) != 0 ? division - 1 : division;
    }

    // Addition that throws on overflow.
    public static long y(long x, long y) {
        // Overflow is possible only when both operands share a sign and the sum's sign differs
        // from x. For example, Long.MAX_VALUE + 1 wraps to a negative value and throws.
        long sum = x + y;
        if (((y ^ x) < 0L) | ((x ^ sum) >= 0L)) {
            return sum;
        }
        throw new ArithmeticException();
    }

    // Subtraction that throws on overflow.
    public static long F(long x, long y) {
        // Overflow is possible only when the operands have different signs and the result's sign
        // differs from x. For example, Long.MIN_VALUE - 1 throws.
        long difference = x - y;
        if (((y ^ x) >= 0L) | ((x ^ difference) >= 0L)) {
            return difference;
        }
        throw new ArithmeticException();
    }

    // Multiplication that throws on overflow.
    public static long E(long x, long y) {
        // Sums the leading zeros of each operand and its complement to estimate magnitude. Above
        // 65 the product always fits, for example 3 and 4 give 62 + 0 + 61 + 0 = 123. At 64 or 65
        // the product is verified by division, and MIN_VALUE times a negative is excluded. Below
        // 64 the method throws.
        int leadingZeros = Long.numberOfLeadingZeros(x) + Long.numberOfLeadingZeros(~x) + Long.numberOfLeadingZeros(y) + Long.numberOfLeadingZeros(~y);
        if (leadingZeros > 65) {
            return x * y;
        }
        if (leadingZeros >= 64 && ((y != Long.MIN_VALUE) | (x >= 0L))) {
            long product = x * y;
            if (x == 0L || product / x == y) {
                return product;
            }
        }
        throw new ArithmeticException();
    }

    /**
     * Writes key, then '=', then value into one char array, using "null" for a null object or a
     * null toString result. For example, a and 1 give a=1.
     */
    public static String G(Object key, Object value) {
        String keyText = key == null ? "null" : key.toString();
        if (keyText == null) {
            keyText = "null";
        }
        int length = keyText.length();
        String valueText = value == null ? "null" : value.toString();
        if (valueText == null) {
            valueText = "null";
        }
        int length2 = valueText.length();
        char[] chars = new char[length + length2 + 1];
        keyText.getChars(0, length, chars, 0);
        chars[length] = '=';
        valueText.getChars(0, length2, chars, length + 1);
        return new String(chars);
    }

    public static j$.time.a I() {
        Object defaultClock = j$.time.a.b;
        // The default TimeZone ID is replaced by its alias-map entry when one exists, otherwise
        // used as is, and the resulting zone is wrapped in a new instance.
        String zoneId = TimeZone.getDefault().getID();
        Map aliases = j$.time.b0.a_2;
        Objects.a(zoneId, "zoneId");
        Objects.a(aliases, "aliasMap");
        String alias = (String) aliases.get(zoneId);
        j$.time.b0 zone = j$.time.b0.O(alias != null ? alias : zoneId, true);
        return new j$.time.a(zone);
    }

    // Registers the built-in chronologies on first lookup, then falls back to ServiceLoader.
    public static m H(String id) {
        ConcurrentHashMap chronosById = j$.time.chrono.a.a_2;
        Objects.a(id, "id");
        // Each pass checks the registered map, then the second map. If the id is still missing and
        // ISO is not yet registered, the built-ins are registered and the loop runs again.
        while (true) {
            ConcurrentHashMap registered = j$.time.chrono.a.a_2;
            m chronology = (m) registered.get(id);
            if (chronology == null) {
                chronology = (m) j$.time.chrono.a.b_2.get(id);
            }
            if (chronology != null) {
                return chronology;
            }
            // ISO is registered last, so its presence marks registration as complete. A miss after
            // that point goes to ServiceLoader.
            if (registered.get("ISO") != null) {
                break;
            }
            p hijrah = p.l_2;
            j$.time.chrono.a.l(hijrah, "Hijrah-umalqura");
            w japanese = w.c;
            j$.time.chrono.a.l(japanese, "Japanese");
            b0 minguo = b0.c;
            j$.time.chrono.a.l(minguo, "Minguo");
            h0 thaiBuddhist = h0.c;
            j$.time.chrono.a.l(thaiBuddhist, "ThaiBuddhist");
            Iterator iterator;
            try {
                iterator = Arrays.asList(new j$.time.chrono.a[0]).iterator();
            } catch (Throwable error) {
                throw new ServiceConfigurationError(error.getMessage(), error);
            }
            while (iterator.hasNext()) {
                m provided = (j$.time.chrono.a) iterator.next();
                if (!provided.i().equals("ISO")) {
                    j$.time.chrono.a.l(provided, provided.i());
                }
            }
            t iso = t.c;
            j$.time.chrono.a.l(iso, "ISO");
        }
        // A ServiceLoader candidate matches on either of its two id strings. With no match, i.j
        // receives the unknown-chronology message and null is returned if that call returns.
        for (m candidate : ServiceLoader.load(m.class)) {
            if (!id.equals(candidate.i()) && !id.equals(candidate.m())) {
                continue;
            }
            return candidate;
        }
        i.j("Unknown chronology: ".concat(id));
        return null;
    }

    /**
     * Queries the temporal with s.b and falls back to the ISO instance when the query yields null.
     */
    public static m x(j$.time.temporal.n temporal) {
        Objects.a(temporal, "temporal");
        m chronology = (m) temporal.n(s.b);
        t iso = t.c;
        if (chronology != null) {
            return chronology;
        }
        Objects.a(iso, "defaultObj");
        return iso;
    }

    public static j$.time.temporal.m a(b date, j$.time.temporal.m temporal) {
        j$.time.temporal.a epochDay = j$.time.temporal.a.EPOCH_DAY;
        return temporal.c(date.D(), epochDay);
    }

    public a() {
    }

    public a(int unused) {
    }

    /**
     * Queries are compared by identity. Four of them yield null, s.b returns date.a(), s.c_2
     * returns DAYS, and any other query evaluates itself against the date.
     */
    public static Object r(b date, j$.time.g query) {
        if (query == s.a || query == s.e || query == s.d || query == s.g) {
            return null;
        }
        if (query == s.b) {
            return date.a();
        }
        if (query == s.c_2) {
            return j$.time.temporal.b.DAYS;
        }
        return query.g(date);
    }

    /**
     * Same dispatch as for dates, except s.g returns dateTime.b() and the s.c_2 unit is NANOS.
     */
    public static Object s(j$.time.chrono.e dateTime, j$.time.g query) {
        if (query == s.a || query == s.e || query == s.d) {
            return null;
        }
        if (query == s.g) {
            return dateTime.b();
        }
        if (query == s.b) {
            return dateTime.a();
        }
        if (query == s.c_2) {
            return j$.time.temporal.b.NANOS;
        }
        return query.g(dateTime);
    }

    /**
     * For zoned values every listed query returns one of the value's own accessors, and unknown
     * queries evaluate themselves.
     */
    public static Object t(j zonedDateTime, j$.time.g query) {
        if (query == s.e || query == s.a) {
            return zonedDateTime.B();
        }
        if (query == s.d) {
            return zonedDateTime.g();
        }
        if (query == s.g) {
            return zonedDateTime.b();
        }
        if (query == s.b) {
            return zonedDateTime.a();
        }
        if (query == s.c_2) {
            return j$.time.temporal.b.NANOS;
        }
        return query.g(zonedDateTime);
    }

    /**
     * Eras report ERAS for s.c_2 and defer every other query to s.c.
     */
    public static Object u(n era, j$.time.g query) {
        if (query == s.c_2) {
            return j$.time.temporal.b.ERAS;
        }
        return s.c(era, query);
    }

    public static long v(j$.time.chrono.e dateTime, c0 offset) {
        Objects.a(offset, "offset");
        // Scales f().D() by 86400, adds b().a0() and subtracts the offset's b field. For example,
        // 1, 3600 and 3600 give 86400.
        return dateTime.f().D() * 86400L + dateTime.b().a0() - offset.b;
    }

    public static long w(j zonedDateTime) {
        // Same formula, with the offset taken from the zoned value itself.
        return zonedDateTime.f().D() * 86400L + zonedDateTime.b().a0() - zonedDateTime.g().b;
    }

    /**
     * Ties on the epoch-day value are broken by chronology id, so equal days in different
     * calendars still order consistently.
     */
    public static int i(b date, b other) {
        int compare = Long.compare(date.D(), other.D());
        return compare == 0 ? ((j$.time.chrono.a) date.a()).i().compareTo(other.a().i()) : compare;
    }

    /**
     * Compares the f() parts, then the b() parts, then the chronology ids, stopping at the first
     * non-zero result.
     */
    public static int j(j$.time.chrono.e dateTime, j$.time.chrono.e other) {
        int result = dateTime.f().L(other.f());
        if (result == 0 && (result = dateTime.b().N(other.b())) == 0) {
            return ((j$.time.chrono.a) dateTime.a()).i().compareTo(other.a().i());
        }
        return result;
    }

    public static int k(j zonedDateTime, j other) {
        int compare = Long.compare(zonedDateTime.M(), other.M());
        // Checks M(), then the b() part's d field, then q(), then the zone id from B(), and
        // finally the chronology id, stopping at the first non-zero step.
        if (compare == 0 && (compare = zonedDateTime.b().d - other.b().d) == 0 && (compare = zonedDateTime.q().G(other.q())) == 0 && (compare = zonedDateTime.B().i().compareTo(other.B().i())) == 0) {
            return ((j$.time.chrono.a) zonedDateTime.a()).i().compareTo(other.a().i());
        }
        return compare;
    }

    /**
     * INSTANT_SECONDS is refused for int access, as the message directs callers to getLong.
     * OFFSET_SECONDS comes from the offset, other built-in fields from q(), and non-built-in
     * fields go to s.a.
     */
    public static int l(j zonedDateTime, r field) {
        if (field instanceof j$.time.temporal.a) {
            switch ((j$.time.temporal.a) field) {
                case INSTANT_SECONDS:
                    throw new u("Invalid field 'InstantSeconds' for get() method, use getLong() instead");
                case OFFSET_SECONDS:
                    return zonedDateTime.g().b;
                default:
                    return zonedDateTime.q().j(field);
            }
        }
        return s.a(zonedDateTime, field);
    }

    /**
     * ERA returns the era's own value, and every other field is delegated to s.a.
     */
    public static int m(n era, r field) {
        if (field == j$.time.temporal.a.ERA) {
            return era.getValue();
        }
        return s.a(era, field);
    }

    /**
     * Built-in fields other than ERA throw an unsupported-field exception, while non-built-in
     * fields compute their value through p on the era.
     */
    public static long n(n era, r field) {
        if (field == j$.time.temporal.a.ERA) {
            return era.getValue();
        }
        if (!(field instanceof j$.time.temporal.a)) {
            return field.p(era);
        }
        throw new u(c.a("Unsupported field: ", field));
    }

    /**
     * A built-in field is supported when it is date-based. Any other field is asked through j, and
     * a null field gives false.
     */
    public static boolean o(b date, r field) {
        if (field instanceof j$.time.temporal.a) {
            return ((j$.time.temporal.a) field).isDateBased();
        }
        return field != null && field.j(date);
    }

    /**
     * Among built-in fields, eras support only ERA.
     */
    public static boolean p(n era, r field) {
        return field instanceof j$.time.temporal.a ? field == j$.time.temporal.a.ERA : field != null && field.j(era);
    }

    /**
     * b and q both wrap two predicates in g and differ only in the mode argument, 0 or 1. The
     * second predicate must be non-null.
     */
    public static g b(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new g(predicate, other, 0);
    }

    /**
     * c, d and e share the v class, chosen by kinds 1, 2 and 3 for BiConsumer, BiFunction then
     * Function, and Consumer. Each rejects a null second step at once.
     */
    public static v c(BiConsumer biConsumer, BiConsumer after) {
        Objects.requireNonNull(after);
        return new v(1, biConsumer, after);
    }

    public static v d(BiFunction biFunction, Function after) {
        Objects.requireNonNull(after);
        return new v(2, biFunction, after);
    }

    public static v e(Consumer consumer, Consumer after) {
        Objects.requireNonNull(after);
        return new v(3, consumer, after);
    }

    /**
     * f, g and h pair primitive consumers in the same way, and a null second consumer throws
     * immediately.
     */
    public static j$.util.function.b f(DoubleConsumer doubleConsumer, DoubleConsumer after) {
        Objects.requireNonNull(after);
        return new j$.util.function.b(doubleConsumer, after);
    }

    public static e g(IntConsumer intConsumer, IntConsumer after) {
        Objects.requireNonNull(after);
        return new e(intConsumer, after);
    }

    public static f h(LongConsumer longConsumer, LongConsumer after) {
        Objects.requireNonNull(after);
        return new f(longConsumer, after);
    }

    public static g q(Predicate predicate, Predicate other) {
        Objects.requireNonNull(other);
        return new g(predicate, other, 1);
    }

    /**
     * Copies the items into a new list, throwing on any null element, and returns an unmodifiable
     * view. Later changes to the array do not reach the list.
     */
    public static List z(Object[] items) {
        ArrayList list = new ArrayList<>(items.length);
        for (Object item : items) {
            list.add(Objects.requireNonNull(item));
        }
        return Collections.unmodifiableList(list);
    }
}
