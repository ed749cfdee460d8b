// Stand-in for java.time.ZoneOffset: b is the offset in seconds.
package j$.time;

import java.time.ZoneOffset;

public final class c0 extends b0 {
    public final int b;

    public c0(ZoneOffset offset) {
        super(offset);
        b = offset.getTotalSeconds();
    }
}
