package com.hanks.htextview.rainbow;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Replacement for HTextView's RainbowTextView: a plain TextView that can be inflated from XML.
 */
public class RainbowTextView extends TextView {

    public RainbowTextView(Context context, AttributeSet attrs) {
        // No rainbow gradient or animation is drawn.
        super(context, attrs);
    }
}
