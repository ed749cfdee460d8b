// Stand-in for java.time.chrono.HijrahChronology (Hijrah-umalqura).
package j$.time.chrono;

import java.time.chrono.HijrahChronology;

/**
 * Answers only the Hijrah chronology's id and calendar type, with no date arithmetic.
 */
public final class p extends a {
    public static final p l_2 = new p();

    private p() {
        super(HijrahChronology.INSTANCE);
    }
}
