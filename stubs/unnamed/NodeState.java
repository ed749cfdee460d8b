package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stands in for androidx.compose.ui.semantics.SemanticsConfiguration (unmergedConfig). */
public final class NodeState {
    public final Map<AttributeKey, Object> attributes = new HashMap<>();
}
