package unnamed

import android.text.TextPaint
import kotlinx.coroutines.CoroutineScope
import kotlin.math.roundToInt

/** Stand-in for androidx.lifecycle.ViewModelKt.getViewModelScope; applyAlpha for Compose's AndroidTextPaint.setAlpha. */
object ViewModelScopes {
    @JvmStatic
    fun scopeOf(viewModel: BaseViewModel): CoroutineScope = viewModel.scope

    @JvmStatic
    fun applyAlpha(paint: TextPaint, alpha: Float) {
        if (!alpha.isNaN()) paint.alpha = (alpha.coerceIn(0f, 1f) * 255f).roundToInt()
    }
}
