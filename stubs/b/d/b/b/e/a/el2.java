package b.d.b.b.e.a;

import android.os.RemoteException;

/**
 * Stand-in for Google Mobile Ads' native ad loader builder. It keeps the ad listener, which the
 * loader tells "no fill"; no native ad is ever loaded, so the native listener is not kept.
 */
public class el2 {
    /** The listener given to V1, or null. */
    public rj2 adListener;

    el2() {
    }

    /** Takes the native ad listener; it would hear only of a loaded ad. */
    public void q1(f5 nativeListener) throws RemoteException {
    }

    /** Takes the ad listener. */
    public void V1(rj2 listener) throws RemoteException {
        this.adListener = listener;
    }

    /** Builds the loader: this builder is all it needs. */
    public el2 A3() throws RemoteException {
        return this;
    }
}
