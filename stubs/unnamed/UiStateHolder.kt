package unnamed

import kotlinx.coroutines.flow.StateFlow

/** Stand-in for kotlinx.coroutines.flow.ReadonlyStateFlow (asStateFlow()). */
class UiStateHolder(private val state: MutableUiState) {
    val value: Any? get() = state.value
    val flow: StateFlow<Any?> get() = state.flow
}
