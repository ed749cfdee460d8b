package unnamed;

import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

/** Stand-in for foundation BasicTextField (an EditText) and the text layout call of its core content. */
public final class TextFields {
    /** Edits call onValueChange with the new String; the IME action or Enter calls actions' callback. */
    public static void textField(String value, Function1 onValueChange, Modifier modifier, boolean enabled,
            TextStyle style, KeyboardOptions options, KeyboardActions actions, boolean singleLine, int maxLines,
            int minLines, Object onTextLayout, Object interactionSource, SolidColor cursorBrush,
            ComposableLambda decorationBox, Composer composer, int changed) {
        EditText field = new EditText(composer.context);
        // The keyboard options are ignored here: the input type is always text with the URI
        // variation and the IME action is always Done, unlike BasicTextField, which takes both
        // from options.
        field.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        field.setImeOptions(EditorInfo.IME_ACTION_DONE);
        field.setSingleLine(singleLine);
        field.setText(value);
        field.setSelection(value.length());
        field.setEnabled(enabled);
        if (!ComposeUtils.unspecified(style.color)) {
            field.setTextColor(ComposeUtils.argb(style.color));
        }
        Texts.style(field, style.fontSize, style.fontWeight, null);
        field.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (!s.toString().equals(value)) {
                    onValueChange.invoke(s.toString());
                }
            }
        });
        field.setOnEditorActionListener((v, actionId, event) -> {
            if (event == null || event.getAction() == KeyEvent.ACTION_DOWN) {
                // Any editor action runs onDone here, unlike Compose, which runs the callback that
                // matches the action.
                actions.onDone.invoke(actions);
            }
            return true;
        });
        composer.captureInto(field, decorationBox);
        composer.attach(field, modifier);
    }

    /** The core text field's text: a TextView when composed (scope is the Composer). */
    public static void apply(String text, Function1 textStyle, Object density, boolean softWrap,
            Object fontFamilyResolver, Object overflow, Object maxLines, boolean enabled, int minLines, int lines,
            Object visualTransformation, Function1 placeholderStyle, SolidColor color, Object selection, Object scope,
            int key) {
        if (scope instanceof Composer) {
            Composer composer = (Composer) scope;
            TextView view = new TextView(composer.context);
            view.setText(text);
            view.setEnabled(enabled);
            if (color != null) {
                view.setTextColor(ComposeUtils.argb(color.value));
            }
            if (lines > 0) {
                view.setMaxLines(lines);
            }
            composer.attach(view, null);
        }
    }
}
