/*
 * Drives a text view's shimmer: the view passes its size changes and each draw to the helper,
 * which keeps a horizontal gradient and sets it as the shader of the view's paint. ShimmerTextView
 * owns one helper and exposes gradientX, which an animator moves so the bright band slides across
 * the text.
 */
package app.shimmer;

import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

/**
 * The shimmer of a text view: a band of the reflection colour, gradientX along the text, painted
 * over the text's own colour while shimmering.
 */
public class ShimmerHelper {

    /**
     * Called once the view is laid out, so that a shimmer waiting for its width can start.
     */
    public interface SetupCallback {
        void onSetupAnimation(View target);
    }

    public final View view;
    public final Paint paint;
    public int primaryColor;
    /**
     * Opaque white unless the layout sets reflectionColor.
     */
    public int reflectionColor = 0xffffffff;
    public float gradientX;
    public boolean shimmering;
    public boolean setUp;
    public SetupCallback callback;
    public LinearGradient gradient;
    public final Matrix matrix = new Matrix();

    public ShimmerHelper(View view, Paint paint, AttributeSet attrs) {
        this.view = view;
        this.paint = paint;
        if (attrs != null) {
            TypedArray array = view.getContext().obtainStyledAttributes(attrs, ShimmerAttrs.ShimmerView);
            reflectionColor = array.getColor(ShimmerAttrs.ShimmerView_reflectionColor, reflectionColor);
            array.recycle();
        }
    }

    public void setGradientX(float gradientX) {
        this.gradientX = gradientX;
        view.invalidate();
    }

    public void onSizeChanged() {
        // The gradient spans x from -width to 0, with the reflection at its middle and primary at
        // both ends, and CLAMP paints primary beyond it; unshifted, the band sits wholly left of
        // the text.
        gradient = new LinearGradient(-view.getWidth(), 0, 0, 0,
                new int[]{primaryColor, reflectionColor, primaryColor}, new float[]{0, 0.5f, 1}, Shader.TileMode.CLAMP);
        // The callback fires only on the first size change, so a shimmer asked for before layout
        // begins once the width is known.
        if (!setUp) {
            setUp = true;
            if (callback != null) {
                callback.onSetupAnimation(view);
            }
        }
    }

    /**
     * Moves the band to gradientX before the text is drawn, or leaves the plain colour.
     */
    public void onDraw() {
        if (shimmering && gradient != null) {
            // The shift is twice gradientX. For a 200 px view, 0 leaves the band left of the text,
            // 50 puts its bright centre at x 0, 100 at x 100, and 200 moves it past the right
            // edge.
            matrix.setTranslate(2 * gradientX, 0);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
        } else {
            // Clearing the shader gives the text back its plain colour once shimmering stops.
            paint.setShader(null);
        }
    }
}
