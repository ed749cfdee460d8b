package unnamed;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/** Stand-in for material3 TextKt.Text: a TextView (or the label of the Button / hint of the EditText being built). */
public final class Texts {
    public static void text(String text, Modifier modifier, long color, long fontSize, FontWeight fontWeight,
            Object fontFamily, long letterSpacing, TextAlign textAlign, long lineHeight, int overflow, boolean softWrap,
            int maxLines, int minLines, Object onTextLayout, Object style, Composer composer, int changed, int changed1,
            int defaults) {
        TextView target = composer.capture;
        if (target instanceof EditText) {
            target.setHint(text);
            if (!ComposeUtils.unspecified(color)) {
                target.setHintTextColor(ComposeUtils.argb(color));
            }
            return;
        }
        TextView view = target instanceof Button ? target : new TextView(composer.context);
        view.setText(view == target ? view.getText() + text : text);
        if (!ComposeUtils.unspecified(color)) {
            view.setTextColor(ComposeUtils.argb(color));
        } else if (view != target && composer.scheme != null) {
            view.setTextColor(ComposeUtils.argb(composer.scheme.onBackground()));
        }
        style(view, fontSize, fontWeight, fontFamily);
        if (view == target) {
            return;
        }
        if (textAlign != null && textAlign.value == 3) {
            view.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // Letter spacing, softWrap, minLines and onTextLayout are ignored, and only centred
        // alignment is applied, unlike material3 Text.
        if (lineHeight != 0) {
            view.setLineHeight(Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                    ComposeUtils.unitValue(lineHeight), composer.context.getResources().getDisplayMetrics())));
        }
        if (maxLines > 0) {
            view.setMaxLines(maxLines);
        }
        if (overflow == 2) {
            view.setEllipsize(TextUtils.TruncateAt.END);
        }
        composer.attach(view, modifier);
    }

    static void style(TextView view, long fontSize, FontWeight fontWeight, Object fontFamily) {
        if (fontSize != 0) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, ComposeUtils.unitValue(fontSize));
        }
        // Weights collapse to normal or bold here, unlike Compose, which can select intermediate
        // weights.
        boolean bold = fontWeight != null && fontWeight.weight >= 600;
        view.setTypeface(Typeface.create(fontFamily instanceof Typeface ? (Typeface) fontFamily : Typeface.DEFAULT,
                bold ? Typeface.BOLD : Typeface.NORMAL));
    }
}
