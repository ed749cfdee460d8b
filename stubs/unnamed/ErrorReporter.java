package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the error handler ActionContinuation case 1 reports to: keeps what it was given. */
public final class ErrorReporter {
    public final List<Throwable> reported = new ArrayList<>();

    public void report(Throwable throwable) {
        reported.add(throwable);
    }
}
