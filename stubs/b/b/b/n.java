package b.b.b;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Replacement for Volley's request: what to fetch, and how to parse and hand on the answer.
 */
public abstract class n {
    /** 0 = GET, 1 = POST. */
    public final int method;
    public final String url;

    /** Sequence number, given by the queue. */
    public int g;
    /** The queue the request belongs to. */
    public o h;
    /** Whether the request goes through the cache queue first. */
    public boolean i_3 = true;

    private final List<String> markers = Collections.synchronizedList(new ArrayList<String>());

    protected n(int method, String url) {
        this.method = method;
        this.url = url;
    }

    /** Adds a debug marker naming a step the request has passed. */
    public void a(String marker) {
        // Markers are always kept here, while Volley records them only when its debug marker log
        // is enabled.
        markers.add(marker);
    }

    /** Turns the answer's body into the parsed answer; runs on a network dispatcher. */
    public abstract Object parse(String contentType, byte[] body);

    /** Hands the parsed answer on; runs on the main thread. */
    public abstract void deliver(Object answer);

    /** Hands a failure on; runs on the main thread. The error listener declares no methods. */
    public void deliverError(Exception error) {
    }
}
