package b.b.b.v;

import android.util.Log;

import java.io.File;

/**
 * Replacement for Volley's disk cache, kept small: it holds the cache folder and stores no
 * answers, so every request goes to the network.
 */
public class d_2 {
    private final File root;

    public d_2(File root) {
        this.root = root;
    }

    /** Makes the cache folder if it is missing; called by the cache dispatcher as it starts. */
    public void initialize() {
        // Unlike Volley's DiskBasedCache, nothing stored is scanned here.
        if (!root.exists() && !root.mkdirs()) {
            Log.w("Volley", "Unable to create cache folder " + root);
        }
    }
}
