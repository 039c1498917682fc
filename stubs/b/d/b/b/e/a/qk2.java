package b.d.b.b.e.a;

import android.content.Context;

/**
 * Stand-in for Google Mobile Ads' native ad loader request: it makes a loader builder that can
 * only answer no fill.
 */
public class qk2 {
    public qk2(kk2 clientFactory, Context context, String adUnitId, cb adapterFactory) {
    }

    public el2 b(Context context, boolean unused) {
        return new el2();
    }
}
