package b.d.b.b.a.u;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' publisher banner view: an empty view, since ads are not served
 * here.
 */
public class j extends FrameLayout {
    public j(Context context) {
        super(context);
    }

    /** Destroys the banner; it holds nothing. */
    public void a() {
    }
}
