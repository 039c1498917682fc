/*
 * Mutable static ad identifiers. Because they are static, a value assigned at run time is seen by
 * every later reader in the process, and the literals below are what they hold until then.
 */
package app.config;

/**
 * Ad settings read by First_Activity. adNetwork is "admob" or "facebook"; the ids are the ad
 * units of that network.
 */
public class AdConfig {
    public static String adNetwork = "admob";
    public static String admobAppId = "admob-app-id";
    public static String admobBannerId = "admob-banner-id";
    public static String admobInterstitialId = "admob-interstitial-id";
    public static String admobNativeId = "admob-native-id";
    public static String facebookBannerId = "facebook-banner-id";
    public static String facebookInterstitialId = "facebook-interstitial-id";
    public static String facebookNativeId = "facebook-native-id";
    public static String startAppId = "startapp-id";
}
