/*
 * Builds plain Android views by passing each call to SetupViews, so these screens share the setup
 * screen's column, label, spacer and button styling, and formats durations with the Compose
 * screens' function. createRoot casts the column to LinearLayout to centre it, so
 * SetupViews.column must return a LinearLayout.
 */
package unnamed

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

/** Plain Android views for the screens on API 26/27 (ScreenRenderer kind 2), built like the setup screen's. */
object Views {
    fun createRoot(context: Context): ViewGroup =
        SetupViews.column(context).apply { (this as LinearLayout).gravity = Gravity.CENTER }

    fun label(context: Context, text: String, sizeSp: Float, bold: Boolean, color: Int): View =
        SetupViews.label(context, text, sizeSp, bold, color)

    fun headline(context: Context, text: String, sizeSp: Float, topMarginDp: Int): View =
        SetupViews.label(context, text, sizeSp, true, 0xFFFFFFFF.toInt()).apply {
            // The dp margin is scaled by display density and truncated: 16 dp at density 2.0 gives
            // a 32 px top margin, and 10 dp at 1.5 gives 15 px.
            layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { topMargin = (topMarginDp * context.resources.displayMetrics.density).toInt() }
        }

    fun spacer(context: Context, heightDp: Int): View = SetupViews.spacer(context, heightDp)

    fun button(context: Context, text: String, onClick: () -> Unit): Button = SetupViews.button(context, text) { onClick() }

    /** The Compose screens' format: "01:15", "01:02:05". */
    fun formatDuration(seconds: Long): String = PairingScreensKt.formatDuration(seconds)
}
