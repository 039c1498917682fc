package b.d.b.b.e.a;

/**
 * Stand-in for Google Mobile Ads' mediation adapter factory. No adapters exist here.
 */
public class cb {
}
