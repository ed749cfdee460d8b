/*
 * Extends TextPaint with cached copies of the last color, brush, shadow, draw style, paint mode
 * and text decoration applied, so each setter can skip platform calls when the incoming value
 * equals the cached one. A change of solid color clears the brush and shader fields, and applying
 * a shader brush clears the cached color. A shader is built lazily through a ShaderFactory, and a
 * new one is made only when the brush or the size changes. Stroke settings and paint mode go
 * through a PaintHolder that is created on first use.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Shader;
import android.text.TextPaint;

import java.util.Objects;

public final class PaintWrapper extends TextPaint {
    public ColorValue color;
    public Brush brush;
    public Shadow shadow;
    public SizeValue shaderSize;
    public Lazy shader;
    public unnamed.Style drawStyle;
    public int paintMode;
    public TextDecoration textDecoration;
    public PaintHolder paintHolder;

    public PaintWrapper(int flags) {
        super(flags);
    }

    /**
     * Creates the PaintHolder on the first call and returns that same instance afterwards, so
     * every setter changes one shared holder.
     */
    public final PaintHolder getPaintHolder() {
        PaintHolder paintHolder = this.paintHolder;
        if (paintHolder == null) {
            PaintHolder holder = new PaintHolder(this);
            this.paintHolder = holder;
            return holder;
        }
        return paintHolder;
    }

    /**
     * The mode is cached only after the holder has applied it, so an equal value later costs
     * nothing.
     */
    public final void setPaintMode(int style) {
        if (style == paintMode) {
            return;
        }
        getPaintHolder().setPaintMode(style);
        paintMode = style;
    }

    /**
     * Null clears every brush field and the platform shader. A SolidColor becomes a plain text
     * color with alpha folded in. A ShaderBrush installs a lazily built shader.
     */
    public final void setBrush(Brush value, long size, float alpha) {
        if (value == null) {
            shader = null;
            brush = null;
            shaderSize = null;
            setShader(null);
            return;
        }
        if (value instanceof SolidColor) {
            setTextColor(DispatcherDefaults.withAlpha(alpha, ((SolidColor) value).value));
            return;
        }
        if (value instanceof ShaderBrush) {
            // A brush counts as unchanged only when it equals the cached brush and the cached size
            // matches; then the existing lazy shader is reused.
            boolean unchanged = Objects.equals(brush, value) && shaderSize != null && SizeValue.sameSize(shaderSize.value, size);
            // the packed value marks an unspecified size
            if (!unchanged && size != 9205357640488583168L) {
                brush = value;
                shaderSize = new SizeValue(size);
                shader = ResultThrower.lazy(new ShaderFactory(value, size));
            }
            PaintHolder paintHolder = getPaintHolder();
            // Reading the lazy value here is what builds the shader, so creation happens at most
            // once per brush and size pair.
            Shader shader = this.shader == null ? null : (Shader) this.shader.getValue();
            paintHolder.shader = shader;
            paintHolder.paint.setShader(shader);
            // Clearing the cached color makes a later setTextColor apply even the same color
            // again, which also removes this shader.
            color = null;
            ViewModelScopes.applyAlpha(this, alpha);
            return;
        }
        // Any brush that is neither SolidColor nor ShaderBrush ends in
        // ExhaustiveErrorHelper.unreachable.
        ExhaustiveErrorHelper.unreachable();
    }

    public final void setTextColor(long value) {
        ColorValue current = color;
        // 16 marks an unspecified color
        boolean changed = (current == null || !ColorValue.sameColor(current.value, value)) && value != 16L;
        if (changed) {
            color = new ColorValue(value);
            setColor(Colors.toArgb(value));
            shader = null;
            brush = null;
            shaderSize = null;
            setShader(null);
        }
    }

    public final void setDrawStyle(unnamed.Style style) {
        // Null is ignored, and so is a style equal to the cached one, so the platform settings are
        // not rewritten.
        if (style == null || Objects.equals(drawStyle, style)) {
            return;
        }
        drawStyle = style;
        if (style.equals(StyleDefaults.FILL)) {
            setStyle(Paint.Style.FILL);
        } else if (style instanceof StrokeStyle) {
            // The stroke width, miter, join and cap all come from the StrokeStyle, and any path
            // effect is removed.
            getPaintHolder().setStyle(1);
            getPaintHolder().paint.setStrokeWidth(((StrokeStyle) style).width);
            getPaintHolder().paint.setStrokeMiter(((StrokeStyle) style).miter);
            getPaintHolder().setStrokeJoin(((StrokeStyle) style).join);
            getPaintHolder().setStrokeCap(((StrokeStyle) style).cap);
            getPaintHolder().paint.setPathEffect(null);
        } else {
            ExhaustiveErrorHelper.unreachable();
        }
    }

    /**
     * Null or an unchanged shadow is ignored. Shadow.NONE removes the shadow layer, and any other
     * shadow replaces it.
     */
    public final void setShadow(Shadow value) {
        if (value == null || Objects.equals(shadow, value)) {
            return;
        }
        shadow = value;
        if (value.equals(Shadow.NONE)) {
            clearShadowLayer();
            return;
        }
        Shadow current = shadow;
        float radius = current.radius;
        // the offset packs x in the high and y in the low 32 bits
        setShadowLayer(radius == 0.0f ? Float.MIN_VALUE : radius, Float.intBitsToFloat((int) (current.offset >> 32)),
                Float.intBitsToFloat((int) (shadow.offset & 4294967295L)), Colors.toArgb(shadow.color));
    }

    public final void setTextDecoration(TextDecoration decoration) {
        if (decoration == null || Objects.equals(textDecoration, decoration)) {
            return;
        }
        textDecoration = decoration;
        // bit 1 is underline, bit 2 is line-through
        int mask = decoration.mask;
        // For example, mask 3 turns on both flags, while mask 1 turns on underline only, because
        // (1 | 2) is 3, not 1.
        setUnderlineText((mask | 1) == mask);
        setStrikeThruText((mask | 2) == mask);
    }
}
