/*
 * Index constants give each loading indicator attribute a position in the AVLoadingIndicatorView
 * array, so AVLoadingIndicatorView_maxWidth, value 3, selects the fourth entry of that array.
 */
package app.indicator;

public final class IndicatorAttrs {
    public static final int AVLoadingIndicatorView_indicatorColor = 0;
    public static final int AVLoadingIndicatorView_indicatorName = 1;
    public static final int AVLoadingIndicatorView_maxHeight = 2;
    public static final int AVLoadingIndicatorView_maxWidth = 3;
    public static final int AVLoadingIndicatorView_minHeight = 4;
    public static final int AVLoadingIndicatorView_minWidth = 5;
    public static final int[] AVLoadingIndicatorView = {2130903435, 2130903436, 2130903582, 2130903586, 2130903589, 2130903591};
}
