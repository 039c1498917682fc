package b.b.b;

import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Replacement for Volley's request queue. The caller adds requests and starts the dispatchers
 * itself, working on these fields directly.
 */
public class o {
    /** Hands out sequence numbers. */
    public final AtomicInteger a = new AtomicInteger();
    /** Every request not yet finished; synchronize on it. */
    public final Set<n> b = new HashSet<n>();
    /** Requests waiting for the cache dispatcher. */
    public final BlockingQueue<n> c = new LinkedBlockingQueue<n>();
    /** Requests waiting for a network dispatcher. */
    public final BlockingQueue<n> d = new LinkedBlockingQueue<n>();
    public final b.b.b.v.d_2 e;
    public final b.b.b.v.b_2 f;
    public final Delivery g = new Delivery();
    /** One slot per network dispatcher. */
    public final j[] h = new j[4];
    /** The cache dispatcher, once started. */
    public d_2 i;

    public o(b.b.b.v.d_2 cache, b.b.b.v.b_2 network) {
        this.e = cache;
        this.f = network;
    }

    /**
     * Hands finished requests' answers on, on the main thread, and takes the requests out of
     * the queue.
     */
    public final class Delivery {
        private final Handler mainThread = new Handler(Looper.getMainLooper());

        public void post(final n request, final Object answer) {
            mainThread.post(new Runnable() {
                public void run() {
                    // Always delivers, unlike Volley's delivery, which first checks whether the
                    // request was canceled and drops it if so.
                    request.deliver(answer);
                    finish(request, "done");
                }
            });
        }

        public void postError(final n request, final Exception error) {
            mainThread.post(new Runnable() {
                public void run() {
                    request.deliverError(error);
                    finish(request, "done-with-error");
                }
            });
        }

        private void finish(n request, String marker) {
            request.a(marker);
            synchronized (b) {
                b.remove(request);
            }
        }
    }
}
