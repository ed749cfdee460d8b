package unnamed

import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/** Plain Android views for the screens on API 26/27 (ScreenRenderer kind 2). */
object Views {
    private fun Context.dp(value: Int) = (value * resources.displayMetrics.density).toInt()

    fun createRoot(context: Context): ViewGroup = LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        setBackgroundColor(0xFF0B1220.toInt())
        val pad = context.dp(48)
        setPadding(pad, pad, pad, pad)
    }

    fun label(context: Context, text: String, sizeSp: Float, bold: Boolean, color: Int): View = TextView(context).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(color)
        if (bold) setTypeface(typeface, Typeface.BOLD)
        gravity = Gravity.CENTER_HORIZONTAL
    }

    fun headline(context: Context, text: String, sizeSp: Float, topMarginDp: Int): View = TextView(context).apply {
        this.text = text
        textSize = sizeSp
        setTextColor(0xFFFFFFFF.toInt())
        setTypeface(typeface, Typeface.BOLD)
        gravity = Gravity.CENTER_HORIZONTAL
        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply { topMargin = context.dp(topMarginDp) }
    }

    fun spacer(context: Context, heightDp: Int): View = View(context).apply {
        layoutParams = LinearLayout.LayoutParams(1, context.dp(heightDp))
    }

    fun button(context: Context, text: String, onClick: () -> Unit): Button = Button(context).apply {
        this.text = text
        isFocusable = true
        setOnClickListener { onClick() }
    }

    /** 75 -> "01:15", 3725 -> "1:02:05". */
    fun formatDuration(seconds: Long): String {
        val s = maxOf(seconds, 0L)
        val h = s / 3600
        return if (h > 0) "%d:%02d:%02d".format(h, s % 3600 / 60, s % 60) else "%02d:%02d".format(s / 60, s % 60)
    }
}
