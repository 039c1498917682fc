package b.d.b.b.a;

/**
 * Stand-in for Google Mobile Ads' ad request. It carries nothing: no ad is ever served for it.
 */
public final class e {
    private e() {
    }

    /** Builds an ad request. */
    public static class a_2 {
        public e a() {
            return new e();
        }
    }
}
