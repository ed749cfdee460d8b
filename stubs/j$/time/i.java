// Stand-in for java.time.DateTimeException; j throws one.
package j$.time;

import java.time.DateTimeException;

public class i extends DateTimeException {
    public i(String message) {
        super(message);
    }

    public static void j(String message) {
        throw new i(message);
    }
}
