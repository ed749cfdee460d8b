package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stands in for the owner of ActionContinuation case 5: the listeners waiting for session events. */
public final class SessionController {
    public final List<Function1> events = new ArrayList<>();
}
