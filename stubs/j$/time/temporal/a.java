// Stand-in for java.time.temporal.ChronoField (the fields a.java names), answering through ChronoField.
package j$.time.temporal;

import java.time.temporal.ChronoField;
import java.time.temporal.TemporalAccessor;

/**
 * Has only five fields, each answered through the same-named ChronoField; objects that are not a
 * TemporalAccessor count as unsupported.
 */
public enum a implements r {
    NANO_OF_DAY, EPOCH_DAY, ERA, INSTANT_SECONDS, OFFSET_SECONDS;

    private ChronoField field() {
        return ChronoField.valueOf(name());
    }

    public boolean isDateBased() {
        return field().isDateBased();
    }

    public long p(Object temporal) {
        if (temporal instanceof TemporalAccessor) {
            return ((TemporalAccessor) temporal).getLong(field());
        }
        throw new u("Unsupported field: " + this);
    }

    public boolean j(Object temporal) {
        return temporal instanceof TemporalAccessor && ((TemporalAccessor) temporal).isSupported(field());
    }

    @Override
    public String toString() {
        return field().toString();
    }
}
