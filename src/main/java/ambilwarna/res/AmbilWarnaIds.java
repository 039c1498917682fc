package ambilwarna.res;

/**
 * Android resource IDs used by this dialog.
 *
 */
public final class AmbilWarnaIds {
	
	/**
	 * These fixed values must match the app's generated resource IDs exactly.
	 */
	public static final int    ambilwarna_dialog     = 0x7f0b001d;
	public static final int    ambilwarna_pref_widget = 0x7f0b001e;

}
