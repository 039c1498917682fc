package b.d.b.b.a;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for Google Mobile Ads' banner view: an empty view, since ads are not served here.
 */
public class h extends FrameLayout {
    public h(Context context) {
        super(context);
    }

    /** The size matters only to a served ad. */
    public void setAdSize(f adSize) {
    }

    /** The unit id matters only to a served ad. */
    public void setAdUnitId(String adUnitId) {
    }

    /** Loads nothing; the banner has no listener to tell. */
    public void a(e request) {
    }
}
