// Stand-in for java.time.temporal.TemporalAccessor: n answers a query.
package j$.time.temporal;

import j$.time.g;

public interface n {
    Object n(g query);
}
