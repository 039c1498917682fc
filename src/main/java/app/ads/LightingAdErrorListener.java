/*
 * Shows a short toast on the given LightingActivity whenever the inherited c(int) callback fires,
 * appending the received integer to a failure message.
 */
package app.ads;

import android.widget.Toast;

import com.Quavotia.IPc.loveedge.LightingActivity;

import b.d.b.b.a.c_2;

public class LightingAdErrorListener extends c_2 {
    public final LightingActivity activity;

    public LightingAdErrorListener(LightingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(int i) {
        Toast.makeText(activity, "Failed to load native ad: " + i, Toast.LENGTH_SHORT).show();
    }
}
