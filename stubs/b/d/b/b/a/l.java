package b.d.b.b.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' interstitial ad: ads are not served here; every load answers
 * no fill.
 */
public class l {
    private c_2 listener;

    public l(Context context) {
    }

    /** Sets the ad unit id, which matters only to a served ad. */
    public void d(String adUnitId) {
    }

    /** Sets the listener that hears about loads. */
    public void c(c_2 listener) {
        this.listener = listener;
    }

    /** Loads an ad: answers no fill (3) at once. */
    public void b(e request) {
        if (listener != null) {
            // Called at once, while the real interstitial reports failure asynchronously.
            listener.c(3);
        }
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }

    /** Shows the loaded ad: there is none. */
    public void f() {
    }
}
