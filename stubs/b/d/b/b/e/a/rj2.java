package b.d.b.b.e.a;

import b.d.b.b.a.c_2;

/**
 * Stand-in for Google Mobile Ads' ad listener wrapper: it carries the listener to the loader.
 */
public class rj2 {
    public final c_2 listener;

    public rj2(c_2 listener) {
        this.listener = listener;
    }
}
