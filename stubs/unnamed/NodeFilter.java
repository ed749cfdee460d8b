package unnamed;

/** Stands in for kotlin.jvm.functions.Function1&lt;SemanticsNode, Boolean&gt;. */
public interface NodeFilter {
    Object invoke(Object node);
}
