package b.d.b.b.a;

import android.content.Context;

import b.d.b.b.e.a.el2;

/**
 * Stand-in for Google Mobile Ads' native ad loader: ads are not served here; every load answers
 * no fill to the listener given to the builder.
 */
public class d_2 {
    private final el2 builder;

    public d_2(Context context, el2 builder) {
        this.builder = builder;
    }

    /** Loads an ad: answers no fill (3) at once. */
    public void a(e request) {
        if (builder.adListener != null) {
            // Called at once, while the real loader answers asynchronously.
            builder.adListener.listener.c(3);
        }
    }
}
