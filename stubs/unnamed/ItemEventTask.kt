package unnamed

import kotlinx.coroutines.CoroutineScope

// Stands in for the launched block that tells the window's event sink about one item and the event kind.
class ItemEventTask(
    private val window: ClipboardEditorWindow,
    private val item: TrackedItem,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : SuspendBlock {
    override suspend fun run(scope: CoroutineScope): Any? = window.eventSink?.invoke(item, kind)
}
