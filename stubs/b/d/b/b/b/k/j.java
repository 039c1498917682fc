package b.d.b.b.b.k;

/**
 * Stand-in for Google Play services' precondition checks.
 */
public final class j {
    private j() {
    }

    /** Throws a NullPointerException with the message when the value is null. */
    public static void f(Object value, String message) {
        // The real check also returns the value.
        if (value == null) {
            throw new NullPointerException(message);
        }
    }
}
