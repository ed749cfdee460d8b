// Stand-in for java.time.temporal.UnsupportedTemporalTypeException.
package j$.time.temporal;

import java.time.temporal.UnsupportedTemporalTypeException;

/**
 * Has only the message constructor, not the one that also takes a cause.
 */
public class u extends UnsupportedTemporalTypeException {
    public u(String message) {
        super(message);
    }
}
