package b.h.a;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Replacement for KProgressHUD: a dialog with a spinner and an optional label, built in code.
 */
public class e {
    /** The look of the progress indicator. */
    public enum c_2 {
        SPIN_INDETERMINATE
    }

    /** Animation speed; the platform spinner keeps its own pace. */
    public int f = 1;

    private final Context context;
    private String label;
    private boolean cancellable = true;
    private float dimAmount = 0f;
    private Dialog dialog;

    public e(Context context) {
        this.context = context;
    }

    /** Sets the indicator style; the spinner is the only one. */
    public e e(c_2 style) {
        return this;
    }

    /** Sets the label shown under the spinner. */
    public e d(String label) {
        this.label = label;
        return this;
    }

    /** Sets whether back or a touch outside closes the HUD. */
    public e b(boolean cancellable) {
        this.cancellable = cancellable;
        return this;
    }

    /** Sets how much the screen behind darkens, from 0 to 1. */
    public e c(float dimAmount) {
        this.dimAmount = dimAmount;
        return this;
    }

    /** Shows the HUD. */
    public e f() {
        // The dialog is built only once, on the first show, so label, cancellable and dim settings
        // made after that never reach it, while KProgressHUD passes such settings to its dialog as
        // they are made.
        if (dialog == null) {
            dialog = build();
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
        return this;
    }

    /** Dismisses the HUD if it is showing. */
    public void a() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog build() {
        float density = context.getResources().getDisplayMetrics().density;
        int padding = Math.round(20 * density);

        GradientDrawable background = new GradientDrawable();
        background.setColor(0xB1000000);
        background.setCornerRadius(10 * density);

        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(padding, padding, padding, padding);
        box.setBackground(background);

        ProgressBar spinner = new ProgressBar(context);
        spinner.setIndeterminate(true);
        spinner.setIndeterminateTintList(ColorStateList.valueOf(Color.WHITE));
        box.addView(spinner);

        if (label != null) {
            TextView text = new TextView(context);
            text.setText(label);
            text.setTextColor(Color.WHITE);
            text.setGravity(Gravity.CENTER);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.topMargin = Math.round(8 * density);
            box.addView(text, params);
        }

        Dialog hud = new Dialog(context);
        hud.requestWindowFeature(Window.FEATURE_NO_TITLE);
        hud.setContentView(box);
        hud.setCancelable(cancellable);
        Window window = hud.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.dimAmount = dimAmount;
            attributes.gravity = Gravity.CENTER;
            window.setAttributes(attributes);
        }
        return hud;
    }
}
