/*
 * Keeps a LightingActivity reference and overrides the inherited no-argument a() with an empty
 * body.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.LightingActivity;

import b.d.b.b.a.r.a_2;

public class LightingAdLoadListener extends a_2 {
    public final LightingActivity activity;

    public LightingAdLoadListener(LightingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
    }
}
