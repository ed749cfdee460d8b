package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for androidx.compose.ui.Modifier: a chain of elements (padding, size, weight, background, border, focus)
 * that is applied to the view of the node it lands on. Padding before any size/background becomes a margin.
 */
public class Modifier {
    static final int PAD = 1, WIDTH = 2, HEIGHT = 3, FILL = 4, WIDTH_IN = 5, WEIGHT = 6, BACKGROUND = 7, BORDER = 8,
            FOCUS = 9, FOCUS_LISTENER = 10, THEN = 11;
    final Modifier prev;
    final int op;
    final float a, b, c, d;
    final long color;
    final Object ref;

    Modifier(Modifier prev, int op, float a, float b, float c, float d, long color, Object ref) {
        this.prev = prev;
        this.op = op;
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.color = color;
        this.ref = ref;
    }

    Modifier with(int op, float a, float b, float c, float d, long color, Object ref) {
        return new Modifier(this, op, a, b, c, d, color, ref);
    }

    public Modifier then(Modifier other) {
        return with(THEN, 0, 0, 0, 0, 0, other);
    }

    private static final class Spec {
        final float density;
        final int[] margin = new int[4], pad = new int[4];
        int width = -2, height = -2, minWidth, maxWidth, stroke;
        float weight, fraction = 1, radius;
        boolean inner, drawn;
        long background, strokeColor;
        FocusRequester focus;
        Function1 onFocus;

        Spec(float density) {
            this.density = density;
        }

        int px(float dp) {
            return Math.round(dp * density);
        }
    }

    private void collect(Spec s) {
        if (prev != null) {
            prev.collect(s);
        }
        switch (op) {
            case PAD:
                int[] to = s.inner ? s.pad : s.margin;
                to[0] += s.px(a);
                to[1] += s.px(b);
                to[2] += s.px(c);
                to[3] += s.px(d);
                break;
            case WIDTH:
                // A later width replaces an earlier one, so the last wins; in Compose the first
                // size in a chain wins.
                s.width = s.px(a);
                s.inner = true;
                break;
            case HEIGHT:
                s.height = s.px(a);
                s.inner = true;
                break;
            case FILL:
                if (a > 0) {
                    s.width = -1;
                    s.fraction = a;
                }
                if (b > 0) {
                    s.height = -1;
                }
                s.inner = true;
                break;
            case WIDTH_IN:
                s.minWidth = s.px(a);
                s.maxWidth = s.px(b);
                break;
            case WEIGHT:
                // The fill flag in b is ignored; in Compose, fill false lets a child be smaller
                // than its weighted share.
                s.weight = a;
                break;
            case BACKGROUND:
                s.background = color;
                s.radius = a;
                s.inner = s.drawn = true;
                break;
            case BORDER:
                s.stroke = Math.max(1, s.px(a));
                s.strokeColor = color;
                s.radius = b;
                s.inner = s.drawn = true;
                break;
            case FOCUS:
                s.focus = (FocusRequester) ref;
                break;
            case FOCUS_LISTENER:
                s.onFocus = (Function1) ref;
                break;
            case THEN:
                ((Modifier) ref).collect(s);
                break;
            default:
        }
    }

    void applyTo(View view, ViewGroup.MarginLayoutParams lp, ViewGroup parent, Composer composer) {
        Spec s = new Spec(composer.context.getResources().getDisplayMetrics().density);
        collect(s);
        lp.width = s.width;
        lp.height = s.height;
        lp.setMargins(s.margin[0], s.margin[1], s.margin[2], s.margin[3]);
        // Padding is added to the view's existing padding, so reapplying a chain to one view adds
        // it again.
        view.setPadding(view.getPaddingLeft() + s.pad[0], view.getPaddingTop() + s.pad[1],
                view.getPaddingRight() + s.pad[2], view.getPaddingBottom() + s.pad[3]);
        if (s.weight > 0 && parent instanceof LinearLayout) {
            ((LinearLayout.LayoutParams) lp).weight = s.weight;
            if (((LinearLayout) parent).getOrientation() == LinearLayout.HORIZONTAL) {
                lp.width = 0;
            } else {
                lp.height = 0;
            }
        }
        if (s.fraction < 1) {
            // The full-width view is scaled from its left edge, which squeezes its content, where
            // fillMaxWidth(fraction) measures it narrower.
            view.setPivotX(0);
            view.setScaleX(Math.max(0, s.fraction));
        }
        if (s.minWidth > 0) {
            view.setMinimumWidth(s.minWidth);
        }
        // The maximum width applies only to a TextView; Compose's widthIn bounds any layout.
        if (s.maxWidth > 0 && view instanceof TextView) {
            ((TextView) view).setMaxWidth(s.maxWidth);
        }
        if (s.drawn) {
            view.setBackground(Shape.drawable(s.background, s.stroke, s.strokeColor, s.radius * s.density));
        }
        if (s.focus != null) {
            s.focus.view = view;
            view.setFocusable(true);
        }
        Function1 onFocus = s.onFocus;
        if (onFocus != null) {
            view.setOnFocusChangeListener((v, focused) -> {
                if (!composer.host.composing) {
                    onFocus.invoke(focused);
                }
            });
        }
    }
}
