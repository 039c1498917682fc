/*
 * Draws a rounded stroke around the view's edge, filled with a sweep gradient of the four stored
 * border colours that turns one full circle per animator cycle. Colours are read once when the
 * view is built and the gradient is rebuilt on each size change. Every animator frame invalidates
 * the view, so onDraw rotates the gradient to the current fraction.
 */
package base.edge.lighting.view;

import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.SweepGradient;
import android.view.View;

/**
 * The overlay that lights the screen's edge in the stored border colours while the animator runs;
 * the listener hears the animator's end.
 */
public class EdgeLightingView extends View {
    public final ValueAnimator animator;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final int[] colors = new int[5];
    public final Matrix rotation = new Matrix();
    public SweepGradient gradient;

    public EdgeLightingView(Context context, AnimatorListenerAdapter listener, ValueAnimator animator, boolean start) {
        super(context);
        this.animator = animator;
        SharedPreferences prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        String[] defaults = {"#00000000", "#ff7373", "#4141d8", "#ff4cff"};
        // Slots map to the keys ".color.1" to ".color.4" after the package name; a missing key
        // falls back to the matching default, the first of which is fully transparent.
        for (int slot = 0; slot < 4; ++slot) {
            colors[slot] = prefs.getInt(context.getPackageName() + ".color." + (slot + 1), Color.parseColor(defaults[slot]));
        }
        // The sweep closes on its first colour.
        colors[4] = colors[0];
        paint.setStyle(Paint.Style.STROKE);
        // 12 dp in pixels, e.g. 24 px at density 2.
        paint.setStrokeWidth(12 * context.getResources().getDisplayMetrics().density);
        animator.addListener(listener);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                invalidate();
            }
        });
        // With start false the caller must start the animator, or onDraw draws nothing.
        if (start) {
            animator.start();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The sweep is centred, so it is rebuilt here when the size changes; until the first
        // layout gradient is null and nothing is drawn.
        gradient = new SweepGradient(w / 2f, h / 2f, colors, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Once the animator ends, the view draws nothing and is left transparent.
        if (!animator.isRunning() || gradient == null) {
            return;
        }
        float fraction = animator.getAnimatedFraction();
        // One turn per cycle: a fraction of 0.25 turns the colours 90 degrees about the centre.
        rotation.setRotate(360 * fraction, getWidth() / 2f, getHeight() / 2f);
        gradient.setLocalMatrix(rotation);
        paint.setShader(gradient);
        // A stroke is centred on its path, so insetting by half its width keeps it inside the
        // view; at 24 px the path sits 12 px in and the corner radius is 48 px.
        float inset = paint.getStrokeWidth() / 2;
        canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, 4 * inset, 4 * inset, paint);
    }
}
