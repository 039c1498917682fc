package b.b.b.v;

import b.b.b.n;
import b.b.b.p;

import java.nio.charset.Charset;

/**
 * Replacement for Volley's string request: the answer's body read as text in the charset its
 * content type names (ISO-8859-1 when none, as HTTP says).
 */
public class h extends n {
    /** The listeners declare no methods, so they are not kept. */
    public h(int method, String url, p.a_2 errorListener, p.b_2<String> listener) {
        super(method, url);
    }

    @Override
    public Object parse(String contentType, byte[] body) {
        return new String(body, charsetOf(contentType));
    }

    /** The answer listener declares no methods, so the answer goes no further. */
    @Override
    public void deliver(Object answer) {
    }

    private static Charset charsetOf(String contentType) {
        if (contentType != null) {
            for (String param : contentType.split(";")) {
                String[] pair = param.trim().split("=", 2);
                if (pair.length == 2 && pair[0].trim().equalsIgnoreCase("charset")) {
                    try {
                        return Charset.forName(pair[1].trim().replace("\"", ""));
                    } catch (IllegalArgumentException unsupported) {
                        // An unsupported charset falls back to ISO-8859-1 here, while Volley's
                        // StringRequest decodes with the platform default.
                        break;
                    }
                }
            }
        }
        return Charset.forName("ISO-8859-1");
    }
}
