// Stand-in for java.time.chrono.IsoChronology (ISO).
package j$.time.chrono;

import java.time.chrono.IsoChronology;

/**
 * Answers only ISO's id and calendar type, with no date arithmetic.
 */
public final class t extends a {
    public static final t c = new t();

    private t() {
        super(IsoChronology.INSTANCE);
    }
}
