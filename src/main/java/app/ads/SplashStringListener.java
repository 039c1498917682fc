/*
 * Holds a Splash_Activity reference and implements b_2 with type argument String, adding no
 * methods.
 */
package app.ads;

import com.Quavotia.IPc.loveedge.Splash_Activity;

import b.b.b.p.b_2;

public class SplashStringListener implements b_2<String> {

        public final Splash_Activity activity;

        public SplashStringListener(Splash_Activity activity) {
            this.activity = activity;
        }
    }
