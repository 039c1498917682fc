package b.d.b.b.e.a;

/**
 * Stand-in for Google Mobile Ads' ad client factory. Nothing is served, so it makes nothing.
 */
public final class kk2 {
    kk2() {
    }
}
