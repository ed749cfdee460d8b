package unnamed

/** Stand-in for kotlinx.coroutines.flow.MutableStateFlow(value). */
object FlowFactory {
    @JvmStatic
    fun create(initial: Any?): MutableUiState = MutableUiState(initial)
}
