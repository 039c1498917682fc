package b.b.b.v;

import b.b.b.n;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Replacement for Volley's HTTP stack: opens a request's connection with HttpURLConnection.
 */
public class f {
    private static final int TIMEOUT_MS = 2500;

    /** Opens the connection for the request with its method (0 = GET, 1 = POST). */
    public HttpURLConnection open(n request) throws IOException {
        String method;
        switch (request.method) {
            case 0:
                method = "GET";
                break;
            case 1:
                method = "POST";
                break;
            default:
                // Volley's stack also opens -1 and methods 2 to 7, which throw here, and POST
                // sends no body.
                throw new IllegalArgumentException("Unknown request method " + request.method);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url).openConnection();
        connection.setConnectTimeout(TIMEOUT_MS);
        connection.setReadTimeout(TIMEOUT_MS);
        connection.setUseCaches(false);
        connection.setDoInput(true);
        connection.setRequestMethod(method);
        return connection;
    }
}
