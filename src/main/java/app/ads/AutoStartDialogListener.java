/*
 * Positive-button handler of the vendor prompt: it builds an explicit intent from the package and
 * class names that First_Activity holds, read when the button is clicked.
 */
package app.ads;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;

import com.Quavotia.IPc.loveedge.First_Activity;

/**
 * "Allow" on the auto start prompt: opens the vendor's auto start screen that First_Activity
 * named. A device without that screen is left as it is.
 */
public class AutoStartDialogListener implements DialogInterface.OnClickListener {
    public final First_Activity activity;

    public AutoStartDialogListener(First_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(activity.autoStartPackage, activity.autoStartActivityName));
        try {
            // ActivityNotFoundException covers a missing screen and SecurityException one not open
            // to other apps; both are swallowed, so the click does nothing instead of crashing.
            activity.startActivity(intent);
        } catch (ActivityNotFoundException | SecurityException ignored) {
        }
    }
}
