package b.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' ad size.
 */
public final class f {
    /** The standard banner, 320 x 50. */
    public static final f f = new f();

    /**
     * Unlike the real size, this one carries no width or height.
     */
    private f() {
    }
}
