package b.d.b.b.a.r;

/**
 * Stand-in for Google Mobile Ads' native ad listener. It is never called: no ad is ever loaded.
 */
public abstract class a_2 {
    public void a() {
    }
}
