/*
 * Captures the text, style functions, density, wrapping, font resolver, overflow, line limits,
 * enabled state, visual transformation, placeholder style, color and selection of a text field,
 * and replays them into TextFields.apply on each invoke. invoke casts its first argument to Scope
 * and passes it along with a trace key from CoroutineChecks for a fixed number. It always returns
 * Unit.INSTANCE, so callers get no value back.
 */
package unnamed;

import kotlin.Unit;

public final class TextFieldContent implements Function2 {
    public final String text;
    public final Function1 textStyle;
    public final Density density;
    public final boolean softWrap;
    public final FontFamilyResolver fontFamilyResolver;
    public final Overflow overflow;
    public final MaxLines maxLines;
    public final boolean enabled;
    public final int minLines;
    public final int lines;
    public final VisualTransformation visualTransformation;
    public final Function1 placeholderStyle;
    public final SolidColor color;
    public final Selection selection;

    /**
     * Each argument is stored exactly as given, without checks.
     */
    public TextFieldContent(
            String text,
            Function1 textStyle,
            Density density,
            boolean softWrap,
            FontFamilyResolver fontFamilyResolver,
            Overflow overflow,
            MaxLines maxLines,
            boolean enabled,
            int minLines,
            int lines,
            VisualTransformation visualTransformation,
            Function1 placeholderStyle,
            SolidColor color,
            Selection selection,
            int flags
    ) {
        this.text = text;
        this.textStyle = textStyle;
        this.density = density;
        this.softWrap = softWrap;
        this.fontFamilyResolver = fontFamilyResolver;
        this.overflow = overflow;
        this.maxLines = maxLines;
        this.enabled = enabled;
        this.minLines = minLines;
        this.lines = lines;
        this.visualTransformation = visualTransformation;
        this.placeholderStyle = placeholderStyle;
        this.color = color;
        this.selection = selection;
    }

    @Override
    public final Object invoke(Object scope, Object flags) {
        // A first argument that is not a Scope throws ClassCastException.
        Scope scopeObj = (Scope) scope;
        // The second argument must be an Integer; any other type throws ClassCastException, and
        // null throws NullPointerException on unboxing.
        int valueFlags = ((Integer) flags).intValue();
        int traceKey = CoroutineChecks.traceKey(102236161);
        TextFields.apply(
                text,
                textStyle,
                density,
                softWrap,
                fontFamilyResolver,
                overflow,
                maxLines,
                enabled,
                minLines,
                lines,
                visualTransformation,
                placeholderStyle,
                color,
                selection,
                scopeObj,
                traceKey
        );
        return Unit.INSTANCE;
    }
}
