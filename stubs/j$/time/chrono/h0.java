// Stand-in for java.time.chrono.ThaiBuddhistChronology (ThaiBuddhist).
package j$.time.chrono;

import java.time.chrono.ThaiBuddhistChronology;

/**
 * Answers only ThaiBuddhist's id and calendar type, with no date arithmetic.
 */
public final class h0 extends a {
    public static final h0 c = new h0();

    private h0() {
        super(ThaiBuddhistChronology.INSTANCE);
    }
}
