// Stand-in for java.time.ZoneId: a zone id and the alias map of short ids.
package j$.time;

import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Map;

public class b0 {
    public static final Map<String, String> a_2 = ZoneId.SHORT_IDS;

    public final ZoneId zone;

    b0(ZoneId zone) {
        this.zone = zone;
    }

    public static b0 O(String id, boolean checkAvailable) {
        ZoneId zone = ZoneId.of(id);
        return zone instanceof ZoneOffset ? new c0((ZoneOffset) zone) : new b0(zone);
    }

    public String i() {
        return zone.getId();
    }
}
