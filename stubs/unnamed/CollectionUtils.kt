package unnamed

// Stands in for kotlin.collections.CollectionsKt.firstOrNull(List).
object CollectionUtils {
    @JvmStatic
    fun firstOrNull(list: List<*>): Any? = if (list.isEmpty()) null else list[0]
}
