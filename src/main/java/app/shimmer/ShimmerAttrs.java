/*
 * Places the reflectionColor attribute at index 0 of the ShimmerView attribute array.
 */
package app.shimmer;

import com.Quavotia.IPc.R;

public final class ShimmerAttrs {
    public static final int ShimmerView_reflectionColor = 0;
    public static final int[] ShimmerView = {R.attr.reflectionColor};
}
