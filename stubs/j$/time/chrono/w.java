// Stand-in for java.time.chrono.JapaneseChronology (Japanese).
package j$.time.chrono;

import java.time.chrono.JapaneseChronology;

/**
 * Answers only the Japanese chronology's id and calendar type, with no date arithmetic.
 */
public final class w extends a {
    public static final w c = new w();

    private w() {
        super(JapaneseChronology.INSTANCE);
    }
}
