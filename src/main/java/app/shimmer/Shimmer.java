/*
 * A view whose shimmer state can be read and toggled, and given a setup callback.
 */
package app.shimmer;

public interface Shimmer {
    boolean isShimmering();

    void setAnimationSetupCallback(ShimmerHelper.SetupCallback callback);

    void setShimmering(boolean shimmering);
}
