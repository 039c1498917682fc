/*
 * Forwards its size changes and draws to a ShimmerHelper, and exposes the helper's state through
 * the Shimmer interface and the gradientX getter and setter.
 */
package com.romainpiel.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

import app.shimmer.Shimmer;
import app.shimmer.ShimmerHelper;

/**
 * A text view that ShimmerStarter animates through its gradientX property.
 */
public class ShimmerTextView extends TextView implements Shimmer {
    public ShimmerHelper shimmerHelper;

    public ShimmerTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmerHelper = new ShimmerHelper(this, getPaint(), attrs);
        // The primary colour is taken once here, so a text colour set later is not used by the
        // shimmer gradient.
        shimmerHelper.primaryColor = getCurrentTextColor();
    }

    public float getGradientX() {
        return shimmerHelper.gradientX;
    }

    public void setGradientX(float gradientX) {
        shimmerHelper.setGradientX(gradientX);
    }

    public boolean isSetUp() {
        return shimmerHelper.setUp;
    }

    @Override
    public boolean isShimmering() {
        return shimmerHelper.shimmering;
    }

    @Override
    public void setShimmering(boolean shimmering) {
        shimmerHelper.shimmering = shimmering;
    }

    @Override
    public void setAnimationSetupCallback(ShimmerHelper.SetupCallback callback) {
        shimmerHelper.callback = callback;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        shimmerHelper.onSizeChanged();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The shader must be on the paint before TextView draws the text, or that frame would
        // still use the previous one.
        shimmerHelper.onDraw();
        super.onDraw(canvas);
    }
}
