package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Stands in for kotlin.collections.CollectionsKt.mutableListOf(vararg) and listOf(element). */
public final class ListFactory {
    private ListFactory() {
    }

    public static List listOf(BoxNode[] nodes) {
        return new ArrayList<>(Arrays.asList(nodes));
    }

    public static List wrap(TextInput input) {
        return java.util.Collections.singletonList(input);
    }
}
