package b.b.b;

import java.util.concurrent.BlockingQueue;

/**
 * Replacement for Volley's cache dispatcher. The cache keeps no answers, so every request moves
 * on to the network queue.
 */
public class d_2 extends Thread {
    /** Set to make the dispatcher stop once interrupted. */
    public volatile boolean e;

    private final BlockingQueue<n> cacheQueue;
    private final BlockingQueue<n> networkQueue;
    private final b.b.b.v.d_2 cache;

    /** With no cache hits nothing is answered here, so the delivery goes unused. */
    public d_2(BlockingQueue<n> cacheQueue, BlockingQueue<n> networkQueue, b.b.b.v.d_2 cache,
            o.Delivery delivery) {
        super("CacheDispatcher");
        this.cacheQueue = cacheQueue;
        this.networkQueue = networkQueue;
        this.cache = cache;
        // Waiting for requests must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        cache.initialize();
        while (true) {
            n request;
            try {
                request = cacheQueue.take();
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
                continue;
            }
            request.a("cache-queue-take");
            // Every request is passed on as a miss, unlike Volley, whose cache dispatcher first
            // looks the entry up and answers fresh hits itself.
            request.a("cache-miss");
            networkQueue.add(request);
        }
    }
}
