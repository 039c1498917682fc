/*
 * Volley's listener types declare onResponse and onErrorResponse.
 */
package b.b.b;

/**
 * Stand-in for Volley's response listener types. The splash's listeners declare no methods, so
 * neither do these: an answer goes no further than its request.
 */
public final class p {
    private p() {
    }

    /** Hears that a request failed. */
    public interface a_2 {
    }

    /** Hears a request's answer. */
    public interface b_2<T> {
    }
}
