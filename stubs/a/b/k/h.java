package a.b.k;

import android.app.Activity;

/**
 * Stand-in for AndroidX's AppCompatActivity: the app's screens only need a plain activity.
 */
public class h extends Activity {
}
