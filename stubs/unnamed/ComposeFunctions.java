package unnamed;

import android.graphics.drawable.StateListDrawable;
import android.widget.Button;

/** Stand-in for EffectsKt (SideEffect, DisposableEffect, LaunchedEffect), graphicsLayer and material3 Button/OutlinedButton. */
public final class ComposeFunctions {
    public static void button(Callback onClick, Modifier modifier, boolean enabled, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        makeButton(onClick, modifier, enabled, content, composer, true);
    }

    public static void outlinedButton(Callback onClick, Modifier modifier, boolean enabled, ComposableLambda content,
            Composer composer, int changed, int defaults) {
        makeButton(onClick, modifier, enabled, content, composer, false);
    }

    private static void makeButton(Callback onClick, Modifier modifier, boolean enabled, Function2 content,
            Composer composer, boolean filled) {
        ColorScheme scheme = composer.scheme != null ? composer.scheme : ColorScheme.DEFAULT;
        float density = composer.context.getResources().getDisplayMetrics().density;
        long fill = filled ? scheme.primary() : 0;
        StateListDrawable background = new StateListDrawable();
        background.addState(new int[]{android.R.attr.state_focused},
                Shape.drawable(fill, Math.round(3 * density), scheme.onBackground(), 20 * density));
        background.addState(new int[0], Shape.drawable(fill, filled ? 0 : Math.round(density), scheme.outline(), 20 * density));
        Button button = new Button(composer.context);
        button.setBackground(background);
        button.setAllCaps(false);
        button.setTextColor(ComposeUtils.argb(filled ? scheme.onPrimary() : scheme.primary()));
        button.setEnabled(enabled);
        // Dims the whole view, while material3 swaps to separate disabled container and content
        // colours.
        button.setAlpha(enabled ? 1f : 0.45f);
        button.setOnClickListener(v -> onClick.invoke());
        button.setText("");
        composer.captureInto(button, content);
        composer.attach(button, modifier);
    }

    /** Runs block after the composition when first composed and whenever key changes. */
    public static void launchedEffect(SuspendCallback block, Composer composer, Object key) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == Slots.empty) {
            composer.updateRememberedValue(block);
            // Called directly with a null continuation and no coroutine, whereas LaunchedEffect
            // launches one and cancels the old one when key changes or the effect leaves.
            composer.effects.add(() -> block.invoke(composer.host, null));
        }
    }

    public static void sideEffect(Callback effect, Composer composer) {
        composer.effects.add(effect::invoke);
    }

    /** effect.invoke(scope) after the composition; a Callback it returns runs when the effect leaves or key changes. */
    public static void disposableEffect(Object key, Function1 effect, Composer composer) {
        boolean changed = composer.changed(key);
        Object slot = composer.rememberedValue();
        if (changed || slot == Slots.empty) {
            Composer.Effect holder = new Composer.Effect();
            composer.updateRememberedValue(holder);
            composer.effects.add(() -> {
                Object onDispose = effect.invoke(holder);
                holder.onDispose = onDispose instanceof Callback ? (Callback) onDispose : null;
            });
        }
    }

    /** Animations are static here, so a layer changes nothing. */
    public static Modifier graphicsLayer(Modifier modifier, float first, float second, Object shape, int defaults) {
        return modifier;
    }
}
