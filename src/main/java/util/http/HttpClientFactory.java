/*
 * Builds Apache DefaultHttpClient instances. Their connection parameters come from a
 * RequestConfig, and their scheme registry holds one scheme chosen from the target URL's protocol.
 * createClient assembles the parameters, the scheme and a ThreadSafeClientConnManager, then
 * returns an anonymous client subclass. That subclass's createHttpProcessor adds the shared
 * interceptor obtained from getRequestInterceptor, and the interceptor checks the calling thread's
 * Looper. Static counters are advanced modulo 128 across these methods, and their parity selects
 * which branch runs, so a call's outcome depends on earlier calls.
 */
package util.http;

import android.content.Context;
import android.os.Looper;

import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.util.List;

import javax.net.ssl.TrustManager;

import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HttpContext;

import unnamed.ArrayCopier;
import util.cipher4.BlockCipherCore;
import util.net.core.config.RequestConfig;

/**
 * Factory that creates a new {@link DefaultHttpClient} from a given {@link TrustManager} and config.
 */
class HttpClientFactory {


    /**
     * Shared counters kept in 0..127 by the modulo updates. Each method adds a constant to one
     * counter and stores the remainder in the other, and even or odd sums choose the branch taken.
     */
    private static int counterB =1;
    private static int counterA =0;

   /**
    * One interceptor instance, created once in the static initializer and handed out by
    * getRequestInterceptor to every client built here.
    */
   private static final HttpRequestInterceptor requestInterceptor;
    static {
        // initKeys must run before any decode call, because decode clones keys and cloning a null
        // array throws NullPointerException.
        initKeys();
        requestInterceptor = new HttpRequestInterceptor() {
            private static int interceptorCounterB = 1;
            private static int interceptorCounterA;
            private static int[] interceptorKeys = {};

            // Turns pairs of ints into four-char blocks. The high and low 16 bits of each int fill
            // the block, BlockCipherCore.cipher processes it in place with a copy of
            // interceptorKeys, and the blocks are written one after another. d therefore ends up
            // twice the digest length, for example 8 chars for 4 ints, and only the first n chars
            // are returned.
            private static String decodeMessage(int[] digest, int n) {
                char[] c = new char[4];
                char[] d = new char[digest.length << 1];
                // The cipher works on its own copy, so the shared key array is not handed to it
                // directly.
                int[] keyCopy = interceptorKeys.clone();
                int next = interceptorCounterB + 63;
                interceptorCounterA = next % 128;
                for (int j = 0; j < digest.length; j += 2) {
                    int step = interceptorCounterA + 69;
                    interceptorCounterB = step % 128;
                    int k = digest[j];
                    c[0] = (char) (k >> 16);
                    c[1] = (char) k;
                    k = digest[j + 1];
                    c[2] = (char) (k >> 16);
                    c[3] = (char) k;
                    BlockCipherCore.cipher(c, keyCopy, false);
                    // Input advances by two ints per pass and output by four chars, so l = 2j; for
                    // j = 2 the block lands in d[4] through d[7].
                    int l = j << 1;
                    d[l] = c[0];
                    d[l + 1] = c[1];
                    d[l + 2] = c[2];
                    d[l + 3] = c[3];
                }
                return new String(d, 0, n);
            }

            /**
             * {@inheritDoc}
             */
            @Override
            public void process(HttpRequest request, HttpContext context) {
                // The parity of interceptorCounterB + 93 picks the branch. Leaving the labelled
                // block skips the main-looper comparison, which happens for threads that have no
                // Looper.
                int next = interceptorCounterB + 93;
                interceptorCounterA = next % 128;

                mainThreadCheck:
                {
                    if (next % 2 != 0) {
                        Looper looper = Looper.myLooper();
                        // always throws ArithmeticException
                        int zero = 87 / 0;
                        if (looper == null) {
                            break mainThreadCheck;
                        }
                    } else if (Looper.myLooper() == null) {
                        break mainThreadCheck;
                    }
                    // A second parity test, on interceptorCounterB + 0x77, comes before the
                    // main-looper comparison; the odd case ends in throw null, which raises
                    // NullPointerException.
                    int updated = interceptorCounterB + 0x77;
                    interceptorCounterA = updated % 128;
                    if (updated % 2 != 0) {
                        Looper.myLooper();
                        Looper.getMainLooper();
                        throw null;
                    }
                    // Requests are refused on the main thread
                    if (Looper.myLooper() == Looper.getMainLooper()) {
                        // The exception message is the first 33 chars produced by decodeMessage.
                        throw new RuntimeException(decodeMessage(new int[0], 33).intern());
                    }
                }
                // Reached when nothing was thrown; the request passes through without
                // modification.
                int updated = interceptorCounterB + 0x71;
                interceptorCounterA = updated % 128;
            }
        };
        int next = counterA + 53;
        counterB = next % 128;
    }

    /**
     * @param trustManager {@link TrustManager} passed to {@link TrustingSocketFactory}
     * @param userAgent    user agent sent with the requests
     * @param context      {@link Context} of caller
     * @param mPinningList {@link List} passed to {@link TrustingSocketFactory}
     * @param url          target {@link URL}, selects scheme and port
     * @param config       {@link RequestConfig} supplying connection and socket timeout
     */
    public static DefaultHttpClient createClient(
            final TrustManager trustManager,
            final String userAgent,
            final Context context,
            final List<String> mPinningList,
            final URL url, RequestConfig config) {
        // Stale checking is off, both timeouts use config.getTimeout(), and the socket buffer is
        // 8192 bytes. Redirects are not followed, so callers receive 3xx responses themselves.
        final HttpParams httpParams = new BasicHttpParams();
        HttpConnectionParams.setStaleCheckingEnabled(httpParams, false);
        HttpConnectionParams.setConnectionTimeout(httpParams, config.getTimeout());
        HttpConnectionParams.setSoTimeout(httpParams, config.getTimeout());
        HttpConnectionParams.setSocketBufferSize(httpParams, 8192);
        HttpClientParams.setRedirecting(httpParams, false);
        HttpProtocolParams.setUserAgent(httpParams, userAgent);

        // Register the desired schemes...
        final SchemeRegistry schemeRegistry = new SchemeRegistry();

        // The protocol is compared case-insensitively against a decoded scheme name. A match
        // routes connections through TrustingSocketFactory with the given trust manager and
        // pinning list; otherwise the plain socket factory is used.
        if (url.getProtocol().equalsIgnoreCase(decode(new int[0], 5).intern())) {
            final SocketFactory socketFactory = new TrustingSocketFactory(trustManager, mPinningList);
            final String schemeName = decode(new int[0], 5).intern();
            final int port;
            // URL.getPort() returns -1 when the URL names no port, so the default 443 applies; a
            // URL with :8443 keeps 8443.
            if (url.getPort() == -1) {
                int next = counterB + 88 - 1;
                counterA = next % 128;
                port = 443;
            } else {
                port = url.getPort();
            }
            final Scheme scheme = new Scheme(schemeName, socketFactory, port);
            schemeRegistry.register(scheme);
        } else {
            final String schemeName = decode(new int[0], 4).intern();
            final SocketFactory socketFactory = PlainSocketFactory.getSocketFactory();
            final int port;
            // The same rule holds for the plain scheme: when no port is given, 80 is used.
            if (url.getPort() == -1) {
                port = 80;
            } else {
                port = url.getPort();
                int next = counterB + 0x1b;
                counterA = next % 128;
            }
            final Scheme scheme = new Scheme(schemeName, socketFactory, port);
            schemeRegistry.register(scheme);
        }

        // Create an HttpClient with the given custom ClientConnectionManager
        final ClientConnectionManager connectionManager =
                new ThreadSafeClientConnManager(httpParams, schemeRegistry);

        // The returned subclass overrides the context and processor factories; createHttpProcessor
        // is where the shared interceptor joins the chain.
        return new DefaultHttpClient(connectionManager, httpParams) {
            private static int clientCounterA;
            private static int clientCounterB = 1;
            private static char[] clientChars = {};

            // Builds a string from clientChars starting at params[0], where params holds offset,
            // length, shift and rotate in that order. When key bytes exist, each char is doubled,
            // plus one where the matching byte equals 1, minus the previous output char. Optional
            // rotation, reversal and subtraction of shift follow.
            private static String decodeString(String key, int[] params, boolean reverse) {
                int next = clientCounterA + 53;
                clientCounterB = next % 128;
                byte[] bits;
                try {
                    bits = key != null ? key.getBytes("") : null;
                } catch (UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
                int index = 0;
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotate = params[3];
                char[] source = clientChars;
                char[] result = new char[length];
                System.arraycopy(source, offset, result, 0, length);
                if (bits != null) {
                    char[] doubled = new char[length];
                    char previous = '\0';
                    // Each output depends on the one before it, so order matters. With result {10,
                    // 20} and bytes {0, 1}, the outputs are 20 and (40 + 1) - 20 = 21.
                    for (int i = 0; i < length; i++) {
                        if (bits[i] != 1) {
                            doubled[i] = (char) ((result[i] << 1) - previous);
                        } else {
                            doubled[i] = (char) ((result[i] << 1) + 1 - previous);
                        }
                        previous = doubled[i];
                    }
                    result = doubled;
                }
                // Rotation runs only for a positive rotate, and the parity of clientCounterB + 81
                // chooses between two copy strategies.
                if (rotate > 0) {
                    int step = clientCounterB + 81;
                    clientCounterA = step % 128;
                    if (step % 2 != 0) {
                        char[] rotated = new char[length];
                        System.arraycopy(result, 1, rotated, 0, length);
                        System.arraycopy(rotated, 0, result, length * rotate, rotate);
                        System.arraycopy(rotated, rotate, result, 1, length << rotate);
                    } else {
                        char[] rotated = new char[length];
                        ArrayCopier.copy(result, 0, rotated, 0, length, length, rotate, rotated, 0, result, rotate,
                                rotated, rotate, result, 0);
                    }
                    int after = clientCounterA + 113;
                    clientCounterB = after % 128;
                }
                // On the path where clientCounterA + 125 is odd, slot i receives result[length - i
                // - 1], so {a, b, c} becomes {c, b, a}; the parity stays fixed for the whole loop
                // because clientCounterA does not change inside it.
                if (reverse) {
                    int step = clientCounterA + 65;
                    clientCounterB = step % 128;
                    char[] reversed = new char[length];
                    int i = 0;
                    while (i < length) {
                        int inner = clientCounterA + 125;
                        clientCounterB = inner % 128;
                        if (inner % 2 == 0) {
                            reversed[i] = result[length + i - 1];
                            i += 32;
                            continue;
                        }
                        reversed[i] = result[length - i - 1];
                        i++;
                    }
                    result = reversed;
                }
                // A positive shift is subtracted from every char; with shift 3, the value 100
                // becomes 97.
                if (shift > 0) {
                    for (; index < length; index++) {
                        result[index] -= params[2];
                    }
                }
                return new String(result);
            }

            @Override
            public HttpContext createHttpContext() {
                // Stores the auth schemes, cookie specs and credentials provider under attribute
                // names produced by decodeString.
                HttpContext context = new BasicHttpContext();
                context.setAttribute(decodeString("", new int[0], false).intern(), getAuthSchemes());
                context.setAttribute(decodeString("", new int[0], false).intern(), getCookieSpecs());
                context.setAttribute(decodeString("", new int[0], false).intern(), getCredentialsProvider());
                int next = clientCounterA + 0x61;
                clientCounterB = next % 128;
                return context;
            }

            @Override
            public BasicHttpProcessor createHttpProcessor() {
                // When clientCounterB + 0x31 is even, the base processor is returned with the
                // shared interceptor appended. When it is odd, the interceptor is added to a
                // separate processor and throw null follows.
                int next = clientCounterB + 0x31;
                clientCounterA = next % 128;
                if (next % 2 == 0) {
                    BasicHttpProcessor httpProcessor = super.createHttpProcessor();
                    httpProcessor.addRequestInterceptor(HttpClientFactory.getRequestInterceptor());
                    int updated = clientCounterB + 0x31;
                    clientCounterA = updated % 128;
                    return httpProcessor;
                }
                super.createHttpProcessor().addRequestInterceptor(HttpClientFactory.getRequestInterceptor());
                throw null;
            }
        };
    }

    /**
     * Returns the interceptor only when counterA + 0xb is odd and adding 89 to its remainder gives
     * an even number; other combinations end in throw null. From counterA = 0: b0 = 11 is odd and
     * 11 + 89 = 100 is even, so the interceptor is returned.
     */
    public static HttpRequestInterceptor getRequestInterceptor() {
        int b0 = counterA + 0xb;
        int reduced = b0 % 128;
        counterB = reduced;
        if (b0 % 2 != 0) {
            HttpRequestInterceptor interceptor = requestInterceptor;
            reduced += 89;
            counterA = reduced % 128;
            if (reduced % 2 == 0) {
                return interceptor;
            }
            throw null;
        }
        throw null;
    }

    /**
     * Uses the same pair-to-block scheme as decodeMessage, but with the class keys and counters.
     * From counterB = 1 the sum 94 is even, so output is twice the digest length and reading
     * starts at j = 0; the odd path uses other sizes and starts at j = 1.
     */
    private static String decode(int[] digest, int n) {
        int decryptA = counterB + 93;
        counterA = decryptA % 128;
        char[] c;
        char[] d;
        int[] keyCopy;
        int j;
        if (decryptA % 2 == 0) {
            c = new char[4];
            d = new char[digest.length << 1];
            keyCopy = keys.clone();
            j = 0;
        } else {
            c = new char[5];
            d = new char[digest.length % 1];
            keyCopy = keys.clone();
            j = 1;
        }

        // Each pass reads digest[j] and digest[j + 1], so the digest is consumed in pairs.
        while (j < digest.length) {
            int step = counterA + 125;
            counterB = step % 128;
            int k = digest[j];
            c[0] = (char) (k >> 16);
            c[1] = (char) k;
            k = digest[j + 1];
            c[2] = (char) (k >> 16);
            c[3] = (char) k;
            BlockCipherCore.cipher(c, keyCopy, false);

            int l = (j << 1);
            d[l] = c[0];
            d[l + 1] = c[1];
            d[l + 2] = c[2];
            d[l + 3] = c[3];
            j += 2;
        }
        return new String(d, 0, n);
    }

    /**
     * Sets keys to an empty array; the static initializer calls this before the interceptor is
     * built.
     */
    public static void initKeys() {
        keys = new int[0];
    }
    private static int[] keys;


    /**
     * createClient never reads its Context argument, so passing null leaves the built client
     * unchanged; the counter updates around the call do not touch it.
     */
    public static DefaultHttpClient createClientNoContext(
            final TrustManager trustManager,
            final String userAgent,
            final List<String> mPinningList,
            final URL url,
            final RequestConfig config) {

        {

            int b0 = counterB + 0x6d;
            counterA = b0 % 128;

            final DefaultHttpClient defaultHttpClient =
                    HttpClientFactory.createClient(trustManager, userAgent, null, mPinningList, url, config);

            b0 = counterA + 0x39;
            counterB = b0 % 128;
            return defaultHttpClient;
        }
    }
}
