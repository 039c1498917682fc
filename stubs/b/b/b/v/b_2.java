package b.b.b.v;

import b.b.b.n;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;

/**
 * Replacement for Volley's network: sends a request through the HTTP stack and reads the answer.
 */
public class b_2 {
    private final f stack;

    public b_2(f stack) {
        this.stack = stack;
    }

    /** Sends the request and reads the status and body; throws when no answer comes. */
    public Answer perform(n request) throws IOException {
        HttpURLConnection connection = stack.open(request);
        try {
            int status = connection.getResponseCode();
            if (status == -1) {
                throw new IOException("No valid HTTP answer from " + request.url);
            }
            InputStream in = status >= 400 ? connection.getErrorStream() : connection.getInputStream();
            byte[] body = in == null ? new byte[0] : readAll(in);
            // Any status comes back as an answer, unlike Volley's BasicNetwork, which throws for
            // codes outside 200 to 299 itself.
            return new Answer(status, connection.getContentType(), body);
        } finally {
            connection.disconnect();
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /** An HTTP answer: status, content type (or null) and body. */
    public static final class Answer {
        public final int status;
        public final String contentType;
        public final byte[] body;

        public Answer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }
}
