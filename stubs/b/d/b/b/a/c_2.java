package b.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' ad listener. Every callback does nothing unless overridden;
 * the stand-in ads only ever call c(3), "no fill".
 */
public abstract class c_2 {
    /** The ad was closed. */
    public void b() {
    }

    /** The ad failed to load; 3 means no fill. */
    public void c(int errorCode) {
    }

    /** The user left the app through the ad. */
    public void f() {
    }

    /** The ad loaded. */
    public void g() {
    }

    /** The ad opened. */
    public void h() {
    }

    /** The ad was clicked. */
    public void o() {
    }
}
