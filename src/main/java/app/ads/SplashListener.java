/*
 * Holds a Splash_Activity reference and implements a_2, declaring no methods of its own.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.Splash_Activity;

import b.b.b.p.a_2;

public class SplashListener implements a_2 {

        public final Splash_Activity activity;

        public SplashListener(Splash_Activity activity) {
            this.activity = activity;
        }
    }
