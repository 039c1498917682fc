/*
 * Wraps an existing SurfaceHolder and passes calls through to it, so code expecting a
 * SurfaceHolder can be handed this object while the real one stays in mSurfaceHolder. Building the
 * wrapper sets the wrapped holder's type to SURFACE_TYPE_PUSH_BUFFERS, and later setType calls
 * still reach the wrapped holder.
 */
package app.ads;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

public class SurfaceHolderWrapper implements SurfaceHolder {
        /**
         * Public and non-final, so it can be reassigned; every forwarding method reads it at call
         * time and throws NullPointerException if it is null.
         */
        public SurfaceHolder mSurfaceHolder;

        public SurfaceHolderWrapper(SurfaceHolder holder) {
            mSurfaceHolder = holder;
            // From API level 11 the platform chooses the surface type itself and ignores this
            // call.
            holder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        @Override
        public void addCallback(Callback callback) {
            // Callbacks are registered on the wrapped holder, so they receive that holder, not
            // this wrapper, as their SurfaceHolder argument.
            mSurfaceHolder.addCallback(callback);
        }
        @Override
        public Surface getSurface() {
            return mSurfaceHolder.getSurface();
        }
        @Override
        public Rect getSurfaceFrame() {
            return mSurfaceHolder.getSurfaceFrame();
        }
        @Override
        public boolean isCreating() {
            return mSurfaceHolder.isCreating();
        }
        @Override
        public Canvas lockCanvas() {
            // Each lock must be paired with unlockCanvasAndPost on the same wrapper, which adds no
            // locking of its own.
            return mSurfaceHolder.lockCanvas();
        }
        @Override
        public void removeCallback(Callback callback) {
            mSurfaceHolder.removeCallback(callback);
        }
        @Override
        public void setFixedSize(int width, int height) {
            mSurfaceHolder.setFixedSize(width, height);
        }
        @Override
        public void setFormat(int format) {
            mSurfaceHolder.setFormat(format);
        }
        @Override
        public void setSizeFromLayout() {
            mSurfaceHolder.setSizeFromLayout();
        }
        @Override
        public void setType(int type) {
            mSurfaceHolder.setType(type);
        }
        @Override
        public void unlockCanvasAndPost(Canvas canvas) {
            mSurfaceHolder.unlockCanvasAndPost(canvas);
        }
        @Override
        public Canvas lockCanvas(Rect dirty) {
            return mSurfaceHolder.lockCanvas(dirty);
        }
        // Keep-screen-on requests are ignored.
        @Override
        public void setKeepScreenOn(boolean screenOn) { }
    }
