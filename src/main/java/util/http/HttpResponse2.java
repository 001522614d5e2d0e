/*
 * Holds an HTTP response. The constructor copies the header map and body array, and getHeaders and
 * getBody return fresh copies, so callers cannot alter the stored state. Each getter also advances
 * two static counters modulo 128, and their parity picks the path taken.
 */
package util.http;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds copies of a response's headers, body, status code and URL.
 */
public final class HttpResponse2 {
    private final Map<String, String> headers;
    private final String url;

    /**
     * headers must be non-null because it is copied into a new HashMap. A null body leaves the
     * field null.
     */
    public HttpResponse2(final Map<String, String> headers, final byte[] body, final int statusCode, final String uri) {
        this.headers = new HashMap<String, String>(headers);
        this.statusCode = statusCode;
        this.url = uri;
        if (body != null) {
            this.body = new byte[body.length];
            System.arraycopy(body, 0, this.body, 0, body.length);
        }
    }

    /**
     * Returns the value only when counterB + 103 is even. Lookup is an exact, case-sensitive
     * HashMap match on the stored name.
     */
    public String getHeader(final String name) {
        int next = counterB + 103;
        counterA = next % 128;
        if (next % 2 == 0) {
            return headers.get(name);
        }
        headers.get(name);
        throw null;
    }

    private static int counterB = 1;
    private static int counterA = 0;

    /**
     * On the odd path a missing body yields null; otherwise a fresh copy is returned, so edits to
     * it never reach the stored bytes. With counterA at 0, b0 = 75 is odd, so that path runs.
     */
    public byte[] getBody() {
        int b0 = counterA + 0x4b;
        counterB = b0 % 128;
        if (b0 % 2 != 0) {
            if (body == null) {
                int step = counterA + 27;
                counterB = step % 128;
                return null;
            }
        } else {
            // always throws ArithmeticException
            int zero = 34 / 0;
        }
        byte[] b = this.body;
        byte[] realBody = new byte[b.length];
        System.arraycopy(b, 0, realBody, 0, b.length);
        int step = counterA + 73;
        counterB = step % 128;
        step = counterA + 27;
        counterB = step % 128;
        return realBody;
    }

    /**
     * Stays null unless the constructor received a non-null body to copy.
     */
    private byte[] body = null;
    private final int statusCode;

    public int getStatusCode() {
        int next = counterA + 0x37;
        counterB = next % 128;
        if (next % 2 == 0) {
            // always throws ArithmeticException
            int zero = 76 / 0;
        }
        return statusCode;
    }

    public Map<String, String> getHeaders() {
        // A new map on each call; changing it does not affect the stored headers.
        HashMap<String, String> copy = new HashMap<String, String>(headers);
        int next = counterB + 27;
        counterA = next % 128;
        return copy;
    }

    public String getUrl() {
        int b0 = counterA + 0x6b;
        int reduced = b0 % 128;
        counterB = reduced;
        String s = url;
        if (b0 % 2 == 0) {
            // always throws ArithmeticException
            int zero = 26 / 0;
        }
        int next = reduced + 0x61;
        counterA = next % 128;
        return s;
    }
}
