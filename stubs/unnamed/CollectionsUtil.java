/*
 * Sorts a list in place with a comparator, keeping equal elements in order.
 */
package unnamed;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt.sortWith(MutableList, Comparator) (a stable sort). */
public final class CollectionsUtil {
    private CollectionsUtil() {
    }

    public static void sortWith(List list, Comparator comparator) {
        if (list.size() > 1) {
            Collections.sort(list, comparator);
        }
    }
}
