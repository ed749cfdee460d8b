/*
 * Builds the Android views of the setup screen in code, giving sizes in dp and sp and converting
 * them through the display density. The column is the container. Labels, indented steps, spacers
 * and buttons are made to be added to it, and spacer and button carry LinearLayout parameters for
 * that purpose.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Plain views of the overlay-permission setup screen (API 26/27). */
public final class SetupViews {
    private SetupViews() {
    }

    /**
     * Converts dp to whole pixels by rounding. For example, 5 dp at density 1.5 is 7.5, which
     * rounds to 8.
     */
    private static int dp(Context context, int value) {
        return Math.round(value * context.getResources().getDisplayMetrics().density);
    }

    public static ViewGroup column(Context context) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Centres the children vertically and pads all four sides by 48 dp over a fixed dark
        // background.
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setBackgroundColor(Color.rgb(11, 15, 25));
        int padding = dp(context, 48);
        layout.setPadding(padding, padding, padding, padding);
        return layout;
    }

    public static View label(Context context, String text, float sizeSp, boolean bold, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        // The size is set in sp, so it follows the user's font scale as well as the display
        // density.
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setTextColor(color);
        if (bold) {
            view.setTypeface(Typeface.DEFAULT_BOLD);
        }
        return view;
    }

    public static View step(Context context, String text, float sizeSp, int indentDp) {
        View view = label(context, text, sizeSp, false, Color.WHITE);
        // Replaces the label's padding with indentDp on the left, 4 dp above and below, and none
        // on the right. The text is always white and regular weight.
        view.setPadding(dp(context, indentDp), dp(context, 4), 0, dp(context, 4));
        return view;
    }

    public static View spacer(Context context, int heightDp) {
        View view = new View(context);
        // One pixel wide and heightDp tall, so it only adds vertical space to the column.
        view.setLayoutParams(new LinearLayout.LayoutParams(1, dp(context, heightDp)));
        return view;
    }

    public static Button button(Context context, String text, Callback onClick) {
        Button button = new Button(context);
        button.setText(text);
        // Focusable so a remote's directional keys can reach it. The click ignores the view and
        // just runs onClick.
        button.setFocusable(true);
        button.setOnClickListener(v -> onClick.invoke());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The 8 dp top margin separates each button from the view above it.
        params.topMargin = dp(context, 8);
        button.setLayoutParams(params);
        return button;
    }
}
