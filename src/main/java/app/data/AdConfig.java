/*
 * Static fields, so each column stays null until the splash load copies the row in, then keeps
 * that value for the rest of the process.
 */
package app.data;

/**
 * The nine columns of the last adview row, copied by Splash_Activity.loadAdConfig.
 */
public class AdConfig {
    public static String adviewColumn0;
    public static String adviewColumn1;
    public static String adviewColumn2;
    public static String adviewColumn3;
    public static String adviewColumn4;
    public static String adviewColumn5;
    public static String adviewColumn6;
    public static String adviewColumn7;
    public static String adviewColumn8;
}
