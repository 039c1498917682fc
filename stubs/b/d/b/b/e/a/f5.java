package b.d.b.b.e.a;

import b.d.b.b.a.r.a_2;

/**
 * Stand-in for Google Mobile Ads' native ad listener wrapper. No native ad is ever loaded, so the
 * listener is never called.
 */
public class f5 {
    public f5(a_2 listener) {
    }
}
