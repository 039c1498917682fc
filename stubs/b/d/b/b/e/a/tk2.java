package b.d.b.b.e.a;

/**
 * Stand-in for Google Mobile Ads' client registry: it holds the one ad client factory.
 */
public final class tk2 {
    public static final tk2 j = new tk2();

    public final kk2 b_4 = new kk2();

    private tk2() {
    }
}
