// Stand-in for java.time.chrono.MinguoChronology (Minguo).
package j$.time.chrono;

import java.time.chrono.MinguoChronology;

/**
 * Answers only Minguo's id and calendar type, with no date arithmetic.
 */
public final class b0 extends a {
    public static final b0 c = new b0();

    private b0() {
        super(MinguoChronology.INSTANCE);
    }
}
