package b.b.b;

import android.util.Log;

import java.io.IOException;
import java.util.concurrent.BlockingQueue;

/**
 * Replacement for Volley's network dispatcher: performs each request through the network and
 * hands the answer, or the failure, to the delivery.
 */
public class j extends Thread {
    private static final String TAG = "Volley";

    /** Set to make the dispatcher stop once interrupted. */
    public volatile boolean e;

    private final BlockingQueue<n> networkQueue;
    private final b.b.b.v.b_2 network;
    private final o.Delivery delivery;

    /** The cache keeps no answers, so nothing is written back to it. */
    public j(BlockingQueue<n> networkQueue, b.b.b.v.b_2 network, b.b.b.v.d_2 cache,
            o.Delivery delivery) {
        super("NetworkDispatcher");
        this.networkQueue = networkQueue;
        this.network = network;
        this.delivery = delivery;
        // Waiting for requests must not keep the process alive.
        setDaemon(true);
    }

    @Override
    public void run() {
        while (true) {
            n request;
            try {
                request = networkQueue.take();
            } catch (InterruptedException interrupted) {
                if (e) {
                    return;
                }
                continue;
            }
            request.a("network-queue-take");
            try {
                // One attempt only: Volley's network retries timeouts and some failures according
                // to the request's retry policy, while this one never retries.
                b.b.b.v.b_2.Answer answer = network.perform(request);
                request.a("network-http-complete");
                if (answer.status < 200 || answer.status > 299) {
                    throw new IOException("HTTP " + answer.status + " from " + request.url);
                }
                Object parsed = request.parse(answer.contentType, answer.body);
                request.a("network-parse-complete");
                delivery.post(request, parsed);
            } catch (Exception failure) {
                // No network, a bad answer or a parse error: the request fails, the dispatcher
                // goes on.
                Log.w(TAG, "Request to " + request.url + " failed: " + failure);
                delivery.postError(request, failure);
            }
        }
    }
}
