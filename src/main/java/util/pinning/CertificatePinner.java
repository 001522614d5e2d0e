/*
 * Holds a fixed set of pinning settings: a public key, an Android context, app identifiers, a
 * trust manager, pinned host and certificate lists, callbacks and a retry count. The nested
 * Builder checks its required arguments in its constructor and takes optional values through
 * setters. build() then passes the Builder to a private constructor that copies each of its
 * fifteen fields through Builder's static accessors. Most methods in both classes advance a pair
 * of static counters modulo 128 and branch on the parity of the sum, so the path a call takes
 * depends on which calls came before it. The outer class and Builder each keep their own pair of
 * counters, and some text is decoded at run time rather than written as literals.
 */
package util.pinning;

import android.app.Activity;
import android.content.Context;

import java.math.BigInteger;
import java.security.PublicKey;
import java.security.interfaces.RSAPublicKey;
import java.util.List;

import javax.net.ssl.X509TrustManager;

import unnamed.ArrayCopier;

import util.io.buffers.ByteProvider;
import util.io.buffers.ByteSource;
import util.cipher4.WordMixer;
import util.secure.core.MessageFormat;
import util.client2.KeySource;
import util.sdk.security.request.RequestConfig;

public class CertificatePinner {

    /**
     * Static, so all instances and all outer methods share them. Each method adds a fixed constant
     * to one counter, stores the sum modulo 128 and tests its parity. Example: with flowCounter 0,
     * getPinStore computes 0 + 121 = 121, which is odd, so it returns the field and leaves
     * flowIndex at 95.
     */
    private static int flowIndex = 1, flowCounter;
    /**
     * decryptString adds or subtracts this value on each character it writes.
     */
    private static int charShift = 9;

    /**
     * Every field is final and assigned once, in the private constructor, from the matching
     * Builder field.
     */
    private final RequestConfig pinStore;
    private final X509TrustManager trustManager;
    private final List<String> pinnedHosts;
    private final List<String> pinnedCerts;
    private final MessageFormat logger;
    private final Context context;
    private final PublicKey publicKey;
    private final String appVersion;
    private final String host;
    private final String appId;
    private final KeySource pinPolicy;
    private final ByteProvider callback;
    private final ByteSource listener;
    private final String userAgent;
    private final int retryCount;

    /**
     * Returns the field only when flowCounter is even on entry, which makes counter + 121 odd. On
     * an even sum, control reaches throw null, which the runtime turns into a NullPointerException
     * that the catch rethrows.
     */
    public RequestConfig getPinStore() {
        int counter = flowCounter;
        int group = counter + 121;
        flowIndex = group % 128;
        if ((group % 2 == 0 ? 72 : 9) != 72) {
            RequestConfig constant = this.pinStore;
            counter += 95;
            flowIndex = counter % 128;
            int inputs = counter % 2;
            return constant;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns a value. A stored count of 5 comes back as 5, while 0 or a negative count
     * makes the ternary yield 1, so the method falls through to 3. The parity values are computed
     * but do not choose the branch.
     */
    public int getRetryCount() {
        int counter = flowCounter;
        int order = counter + 21;
        flowIndex = order % 128;
        int parity = order % 2;
        int value = this.retryCount;
        if ((value <= 0 ? 1 : 0) != 1) {
            counter += 123;
            flowIndex = counter % 128;
            int indices = counter % 2;
            return value;
        }
        // a non-positive count falls back to the default
        return 3;
    }

    /**
     * Reads the Builder only through its static accessors, in a fixed order. Each accessor moves
     * Builder's own counters, so each read's branch depends on the reads before it.
     */
    private CertificatePinner(Builder builder) {
        this.publicKey = Builder.getPublicKey(builder);
        this.context = Builder.getContext(builder);
        this.appVersion = Builder.getAppVersion(builder);
        this.host = Builder.getHost(builder);
        this.appId = Builder.getAppId(builder);
        this.pinPolicy = Builder.getPinPolicy(builder);
        this.callback = Builder.getCallback(builder);
        this.listener = Builder.getListener(builder);
        this.userAgent = Builder.getUserAgent(builder);
        this.pinStore = Builder.getPinStore(builder);
        this.trustManager = Builder.getTrustManager(builder);
        this.pinnedHosts = Builder.getPinnedHosts(builder);
        this.pinnedCerts = Builder.getPinnedCerts(builder);
        this.logger = Builder.getLogger(builder);
        this.retryCount = Builder.getRetryCount(builder);
    }

    /**
     * Produces totals characters from input. Each position is shifted by length and charShift, the
     * array is optionally passed to ArrayCopier when math is positive, and the result is
     * optionally reversed.
     */
    private static String decryptString(boolean reverse, int length, int math, int totals, String input) {
        int step = flowCounter + 53;
        flowIndex = step % 128;
        Object source;
        // An odd step copies the input straight away. An even step first divides by zero, which
        // throws an ArithmeticException that is rethrown. A null input stays null, so any positive
        // totals then fails on the first v[index].
        if ((step % 2 == 0 ? 0 : 1) != 0) {
            if (input == null) {
                source = input;
            } else {
                source = input.toCharArray();
            }
        } else {
            try {
                int trap = 9 / 0;
            } catch (Throwable e) {
                throw e;
            }
            if (input == null) {
                source = input;
            } else {
                source = input.toCharArray();
            }
        }

        char[] v = (char[]) source;
        char[] decoded = new char[totals];
        int index = 0;
        // flowIndex is not written inside the loop, so next is the same on every pass and every
        // iteration takes the same branch. Example: with flowIndex 54, next is 93, which is odd,
        // so each pass uses the shift form and jumps 70 positions; for totals up to 70 only index
        // 0 is written.
        while (index < totals) {
            int next = flowIndex + 39;
            flowCounter = next % 128;
            if (next % 2 != 0) {
                // The inner assignment stores length >>> v[index], and the outer one then
                // overwrites it with that value plus charShift.
                decoded[index] = (char) ((decoded[index] = (char) (length >>> v[index])) + charShift);
                index += 70;
                continue;
            }
            // The even path maps each character to v[index] + length - charShift and moves to the
            // next position.
            decoded[index] = (char) ((decoded[index] = (char) (v[index] + length)) - charShift);
            index++;
        }
        // The ternary yields 0 only for a positive math, so the copier runs only in that case.
        if ((math > 0 ? 0 : 1) != 1) {
            char[] counts = new char[totals];
            ArrayCopier.copy(decoded, 0, counts,
                    0, totals, totals, math, counts,
                    0, decoded, math, counts, math, decoded, 0);
        }

        char[] output;
        // Reversal mirrors the positions: with totals 3, decoded "abc" becomes "cba".
        if (reverse) {
            int next = flowIndex + 31;
            flowCounter = next % 128;
            int parity = next % 2;
            output = new char[totals];
            for (int pos = 0; (pos < totals ? 1 : 0) == 1; pos++) {
                output[pos] = decoded[totals - pos - 1];
            }
        } else {
            output = decoded;
        }
        return new String(output);
    }

    /**
     * Returns the field only when flowCounter is even on entry. Then pos = counter + 29 is odd,
     * which skips the division trap, and counter + 19 is odd, which skips throw null. An odd
     * counter ends in an ArithmeticException.
     */
    public ByteProvider getCallback() {
        int counter = flowCounter;
        int pos = counter + 29;
        flowIndex = pos % 128;
        int marker = pos % 2 == 0 ? 8 : 97;
        int zero = 0;
        ByteProvider segment;
        if (marker != 8) {
            segment = this.callback;
        } else {
            segment = this.callback;
            try {
                int trap = 60 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 19;
        flowIndex = counter % 128;
        if ((counter % 2 == 0 ? 1 : zero) != 1) {
            return segment;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Both parity tests pass only for an even flowCounter: counter + 5 and counter + 33 are then
     * both odd, and the field is returned.
     */
    public String getAppVersion() {
        int counter = flowCounter;
        int offset = counter + 5;
        flowIndex = offset % 128;
        if ((offset % 2 == 0 ? 6 : 46) == 46) {
            String portion = this.appVersion;
            counter += 33;
            flowIndex = counter % 128;
            if ((counter % 2 == 0 ? 41 : 70) != 70) {
                try {
                    int trap = 42 / 0;
                    return portion;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return portion;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the field when counter + 21 is odd, that is, when flowCounter is even; otherwise the
     * division by zero throws.
     */
    public KeySource getPinPolicy() {
        int counter = flowCounter;
        int step = counter + 27;
        flowIndex = step % 128;
        int scale = step % 2;
        KeySource setting = this.pinPolicy;
        int next = counter + 21;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 1 : 0) != 0) {
            try {
                int trap = 69 / 0;
                return setting;
            } catch (Throwable e) {
                throw e;
            }
        }
        return setting;
    }

    /**
     * Needs an even flowCounter: step = counter + 87 is then odd and avoids the trap, and counter
     * + 7 is odd, which selects 84 and returns the key.
     */
    public PublicKey getPublicKey() {
        int counter = flowCounter;
        int step = counter + 87;
        flowIndex = step % 128;
        PublicKey key;
        if ((step % 2 == 0 ? 45 : 13) != 45) {
            key = this.publicKey;
        } else {
            key = this.publicKey;
            try {
                int trap = 21 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        counter += 7;
        flowIndex = counter % 128;
        if ((counter % 2 == 0 ? 25 : 84) == 84) {
            return key;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Decodes a fixed argument set through decryptString with reversal on and interns the result,
     * so equal labels share one String instance. The outer counters move before and after the
     * call.
     */
    public String getDecodedLabel() {
        int step = flowCounter + 37;
        flowIndex = step % 128;
        int parity = step % 2;
        String label = decryptString(true, 114, 3, 7, "").intern();
        int next = flowIndex + 25;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return label;
    }

    /**
     * next has the same parity as flowCounter + 100 because taking modulo 128 keeps parity. The
     * field is therefore returned directly when flowCounter is even, and the odd case reaches the
     * division trap.
     */
    public ByteSource getListener() {
        int step = flowCounter + 51;
        int index = flowIndex = step % 128;
        int parity = step % 2;
        ByteSource source = this.listener;
        int next = index + 49;
        flowCounter = next % 128;
        if ((next % 2 != 0 ? 1 : 0) != 1) {
            return source;
        }
        try {
            int trap = 91 / 0;
            return source;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Tests flowIndex rather than flowCounter. With the initial flowIndex of 1, offset is 64,
     * which is even, so appId is returned and flowCounter becomes 64.
     */
    public String getAppId() {
        int offset = flowIndex + 63;
        flowCounter = offset % 128;
        if ((offset % 2 != 0 ? 91 : 80) == 80) {
            return this.appId;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the trust manager when counter + 39 is odd, that is, when flowCounter is even.
     */
    public X509TrustManager getTrustManager() {
        int counter = flowCounter;
        int key = counter + 53;
        flowIndex = key % 128;
        int id = key % 2;
        X509TrustManager strategy = this.trustManager;
        int next = counter + 39;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 47 : 21) != 47) {
            return strategy;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the field; it only leaves flowIndex at (flowCounter + 13) % 128.
     */
    public String getUserAgent() {
        int counter = flowCounter;
        int index = counter + 3;
        flowIndex = index % 128;
        int pattern = index % 2;
        String state = this.userAgent;
        int epoch = counter + 13;
        flowIndex = epoch % 128;
        int epochParity = epoch % 2;
        return state;
    }

    /**
     * Returns when counter + 111 is odd, which needs an even flowCounter; otherwise throw null is
     * reached.
     */
    public MessageFormat getLogger() {
        int counter = flowCounter;
        int step = counter + 3;
        flowIndex = step % 128;
        int parity = step % 2;
        MessageFormat format = this.logger;
        int next = counter + 111;
        flowIndex = next % 128;
        if ((next % 2 == 0 ? 62 : 88) == 88) {
            return format;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the host. flowCounter is written twice, and the final value is (flowIndex +
     * 117) % 128.
     */
    public String getHost() {
        int index = flowIndex;
        int step = index + 109;
        flowCounter = step % 128;
        int parity = step % 2;
        String value = this.host;
        int next = index + 117;
        flowCounter = next % 128;
        int nextParity = next % 2;
        return value;
    }

    /**
     * Returns the list only for an odd flowIndex: byteCount = index + 115 is then even, and index
     * + 45 is also even, which picks 51 and skips the trap. The list is the same instance the
     * Builder held.
     */
    public List<String> getPinnedCerts() {
        int index = flowIndex;
        int byteCount = index + 115;
        flowCounter = byteCount % 128;
        if ((byteCount % 2 != 0 ? 0 : 1) == 1) {
            List<String> expectedHeaders = this.pinnedCerts;
            index += 45;
            flowCounter = index % 128;
            if ((index % 2 != 0 ? 85 : 51) != 51) {
                try {
                    int trap = 47 / 0;
                    return expectedHeaders;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return expectedHeaders;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Always returns the list; only the counters move.
     */
    public List<String> getPinnedHosts() {
        int byteCount = flowCounter + 41;
        int head = flowIndex = byteCount % 128;
        int segment = byteCount % 2;
        List<String> chunkLimit = this.pinnedHosts;
        int next = head + 39;
        flowCounter = next % 128;
        int recentId = next % 2;
        return chunkLimit;
    }

    /**
     * The context is read on both paths, but only an even flowCounter avoids the division by zero.
     */
    public Context getContext() {
        int val = flowCounter + 11;
        flowIndex = val % 128;
        Context ctx;
        if ((val % 2 == 0 ? 88 : 29) != 88) {
            ctx = this.context;
        } else {
            ctx = this.context;
            try {
                int trap = 82 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return ctx;
    }

    /**
     * Collects settings before construction. The constructor takes the required values and rejects
     * invalid ones; setters return this so calls can be chained.
     */
    public static class Builder {

        private RequestConfig pinStore;
        private X509TrustManager trustManager;
        private List<String> pinnedHosts;
        private List<String> pinnedCerts;
        private MessageFormat logger;
        private Context context;
        private PublicKey publicKey;
        private String host;
        private KeySource pinPolicy;
        private String appVersion;
        private String appId;
        private ByteProvider callback;
        private ByteSource listener;
        private String userAgent;
        /**
         * Starts at 3; the outer getRetryCount also substitutes 3 for any non-positive value.
         */
        private int retryCount = 3;

        /**
         * Set by initTables during class initialization and read by decryptKeyed and the
         * constructor's class lookup.
         */
        private static byte[] nameTable = null;
        private static int tableTag;
        /**
         * These shadow the outer class's fields of the same names, so Builder methods update only
         * Builder's pair.
         */
        private static int flowCounter, flowIndex;
        /**
         * decodeMessage XORs all three of these into every character it produces.
         */
        private static char maskChar;
        private static int maskInt;
        private static long maskLong;

        static {
            // initTables runs first, so nameTable is set before any constructor can index it; the
            // counters then start at 0 and 1.
            initTables();
            flowCounter = 0;
            flowIndex = 1;
            maskChar = '\0';
            maskInt = 0;
            maskLong = 6125048629113708078L;
        }

        /**
         * Checks run in a fixed order: null key, RSA exponent, modulus, modulus size, null
         * context, context type, then the three strings. Fields are assigned only after every
         * check passes. Only RSA keys get the size checks; other key types pass once they are
         * non-null.
         */
        public Builder(Context context, String appId, PublicKey publicKey, String db,
                       String config) {
            try {
                if (publicKey == null) {
                    throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                }

                if (publicKey instanceof RSAPublicKey) {
                    RSAPublicKey rsaKey = (RSAPublicKey) publicKey;
                    if (rsaKey.getPublicExponent() == null) {
                        throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                    }

                    if (rsaKey.getModulus() == null) {
                        throw new IllegalArgumentException(decodeMessage("", 1532750139, '\u053c', "", "").intern());
                    }

                    // Rebuilding the BigInteger from toByteArray gives the same value, so
                    // bitLength is the modulus size. A 1024-bit modulus fails here, while a
                    // 2048-bit one passes.
                    if (new BigInteger(rsaKey.getModulus().toByteArray()).bitLength() < 2048) {
                        throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                    }
                }

                if (context == null) {
                    throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                }

                if (context instanceof Activity) {
                    // the context is replaced by the result of a reflective call on it
                    Context resolved;
                    try {
                        // The class and method names come from decryptKeyed, with start, seed and
                        // size derived from nameTable[8].
                        byte first = (byte) (nameTable[8] - 1);
                        byte second = (byte) (first - 1);
                        Class<?> contextClass = Class.forName(decryptKeyed(first, second, (byte) (second + 1)));
                        byte third = (byte) 0;
                        byte fourth = (byte) (third + 1);
                        resolved = (Context) contextClass.getMethod(decryptKeyed(third, fourth, (byte) (fourth - 1)), null).invoke(context, null);
                    } catch (Throwable e) {
                        // A reflective invoke wraps exceptions thrown by the target in
                        // InvocationTargetException, so the cause is thrown in its place when
                        // present.
                        Throwable cause = e.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw e;
                    }
                    this.context = resolved;
                } else {
                    // For other contexts, the class resolved by the same decryptKeyed call must
                    // accept the context through isInstance; otherwise the constructor rejects it,
                    // and it is stored unchanged.
                    byte first = (byte) (nameTable[8] - 1);
                    byte second = (byte) (first - 1);
                    if (!Class.forName(decryptKeyed(first, second, (byte) (second + 1))).isInstance(context)) {
                        throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                    }
                    this.context = context;
                }

                // Each of the three strings must be non-null with length above zero, so "" is
                // rejected but whitespace passes.
                if (appId == null || appId.length() == 0 || db == null || db.length() == 0
                        || config == null || config.length() == 0) {
                    throw new IllegalArgumentException(decodeMessage("", 0, '\0', "", "").intern());
                }
                // config is stored as userAgent and db as appVersion, the names the built pinner
                // exposes them under.
                this.userAgent = config;
                this.publicKey = publicKey;
                this.appId = appId;
                this.appVersion = db;
            } catch (Throwable undeclared) {
                // Any throwable, including checked exceptions from reflection, leaves the
                // constructor unchanged without appearing in a throws clause.
                throw rethrow(undeclared);
            }
        }

        /**
         * The test has the same parity as flowCounter, so the host is returned when Builder's
         * flowCounter is even, as it is initially at 0.
         */
        public static String getHost(Builder builder) {
            int step = flowCounter + 27;
            int index = flowIndex = step % 128;
            int parity = step % 2;
            String value = builder.host;
            int next = index + 63;
            flowCounter = next % 128;
            if ((next % 2 != 0 ? 9 : 87) != 9) {
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * An even counter makes step odd, which selects 41, and makes counter + 35 odd, so value
         * is returned; an odd counter reaches throw null.
         */
        public static String getAppVersion(Builder builder) {
            int counter = flowCounter;
            int step = counter + 57;
            flowIndex = step % 128;
            int marker = step % 2 == 0 ? 15 : 41;
            String value = builder.appVersion;
            if (marker == 41) {
                counter += 35;
                flowIndex = counter % 128;
                if ((counter % 2 == 0 ? 0 : 1) != 0) {
                    return value;
                }
                try {
                    throw null;
                } catch (Throwable e) {
                    throw e;
                }
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Works on copies of key and state, so the caller's strings are not affected. The mask is
         * XORed into the first key char and adjust is added to the third state char, so state
         * needs at least three chars and key at least one. WordMixer.mix then updates the copies
         * before each output char.
         */
        private static String decodeMessage(String state, int adjust, char mask, String key, String data) {
            Object dataSource = data;
            Object keySource = key;
            Object stateSource = state;
            int index = 0;
            if ((data != null ? 1 : 0) != 0) {
                int step = flowCounter + 15;
                flowIndex = step % 128;
                int parity = step % 2;
                dataSource = data.toCharArray();
            }
            char[] dataChars = (char[]) dataSource;
            char[] keyChars = (char[]) ((key != null ? 14 : 66) == 14 ? key.toCharArray() : keySource);
            char[] stateChars = (char[]) (state != null ? state.toCharArray() : stateSource);
            char[] keyCopy = keyChars.clone();
            char[] stateCopy = stateChars.clone();
            keyCopy[0] = (char) (mask ^ keyCopy[0]);
            stateCopy[2] += (char) adjust;
            int length = dataChars.length;
            char[] result = new char[length];
            for (; (index < length ? 12 : 57) != 57; index++) {
                WordMixer.mix(keyCopy, stateCopy, index);
                // The output cycles through key slots 3, 0, 1, 2, so index 5 uses keyCopy[0]. The
                // XOR widens to long and the casts keep only the low 16 bits, so only the low bits
                // of maskLong matter.
                result[index] = (char) (int) (dataChars[index] ^ keyCopy[(index + 3) % 4] ^ maskLong ^ maskInt ^ maskChar);
            }
            String decoded = new String(result);
            int step = flowCounter + 59;
            flowIndex = step % 128;
            int parity = step % 2;
            return decoded;
        }

        /**
         * Always returns the context. flowCounter ends at (flowIndex + 45) % 128.
         */
        public static Context getContext(Builder builder) {
            int index = flowIndex;
            int step = index + 3;
            flowCounter = step % 128;
            int parity = step % 2;
            Context ctx = builder.context;
            int next = index + 45;
            flowCounter = next % 128;
            int nextParity = next % 2;
            return ctx;
        }

        /**
         * Both fields are assigned on both paths, before the parity test. The return needs an odd
         * flowIndex: the initial 1 gives 18, which is even and selects 89, so the builder is
         * returned.
         */
        public Builder setPinStoreAndTrustManager(RequestConfig setting, X509TrustManager setting2) {
            int type = flowIndex + 17;
            flowCounter = type % 128;
            if ((type % 2 != 0 ? 7 : 89) != 7) {
                this.trustManager = setting2;
                this.pinStore = setting;
                return this;
            }
            this.trustManager = setting2;
            this.pinStore = setting;
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Always returns this. The host is stored as given, with no null check.
         */
        public Builder setHost(String updateHost) {
            int getPkgName = flowCounter + 93;
            int index = flowIndex = getPkgName % 128;
            int pkgName = getPkgName % 2;
            host = updateHost;
            int Pkg = index + 103;
            flowCounter = Pkg % 128;
            int length = Pkg % 2;
            return this;
        }

        /**
         * contents has the parity of flowIndex, so this is returned only when flowIndex is odd.
         */
        public Builder setPinPolicy(KeySource setting) {
            int sb = flowIndex + 75;
            int index = flowCounter = sb % 128;
            int string = sb % 2;
            this.pinPolicy = setting;
            int contents = index + 101;
            flowIndex = contents % 128;
            if ((contents % 2 == 0 ? 1 : 0) == 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The list is stored by reference, so later changes to it are seen by any pinner built
         * from this Builder. The method returns only for an even flowCounter, which skips the
         * division and makes counter + 69 odd.
         */
        public Builder setPinnedHosts(List<String> setting) {
            int counter = flowCounter;
            int step = counter + 19;
            flowIndex = step % 128;
            int parity = step % 2;
            int one = 1;
            if ((parity == 0 ? 1 : 0) != 0) {
                this.pinnedHosts = setting;
                try {
                    int trap = 12 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.pinnedHosts = setting;
            }
            counter += 69;
            flowIndex = counter % 128;
            if ((counter % 2 == 0 ? 0 : one) != 0) {
                return this;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The constructor's fifteen accessor calls move the counters before this parity test, so
         * the test sees their final flowCounter. The result is returned when that value is even.
         */
        public CertificatePinner build() {
            CertificatePinner certificatePinner = new CertificatePinner(this);
            int step = flowCounter + 67;
            flowIndex = step % 128;
            if ((step % 2 == 0 ? 1 : 0) == 0) {
                return certificatePinner;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns appId when flowCounter is even, which makes step odd and selects 13.
         */
        public static String getAppId(Builder builder) {
            int counter = flowCounter;
            int step = counter + 95;
            flowIndex = step % 128;
            int marker = step % 2 == 0 ? 29 : 13;
            String value = builder.appId;
            if (marker == 13) {
                counter++;
                flowIndex = counter % 128;
                int parity = counter % 2;
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * The callback is stored on both paths. An even flowIndex makes step odd and hits the
         * division trap, so only an odd flowIndex returns the builder.
         */
        public Builder setCallback(ByteProvider setting) {
            int step = flowIndex + 109;
            int index = step % 128;
            flowCounter = index;
            if ((step % 2 != 0 ? 0 : 1) != 1) {
                this.callback = setting;
                try {
                    int trap = 20 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            } else {
                this.callback = setting;
            }
            index += 81;
            flowIndex = index % 128;
            int parity = index % 2;
            return this;
        }

        /**
         * An even flowCounter makes counter + 125 odd, which selects 97 and returns the value.
         */
        public static String getUserAgent(Builder builder) {
            int counter = flowCounter;
            int step = counter + 125;
            flowIndex = step % 128;
            int marker = step % 2 == 0 ? 78 : 97;
            String value = builder.userAgent;
            if (marker != 78) {
                counter += 87;
                flowIndex = counter % 128;
                int parity = counter % 2;
                return value;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the callback when counter + 17 is odd, that is, when flowCounter is even.
         */
        public static ByteProvider getCallback(Builder builder) {
            int provider = flowCounter + 17;
            flowIndex = provider % 128;
            int check = provider % 2 == 0 ? 54 : 74;
            ByteProvider callback = builder.callback;
            if (check == 74) {
                return callback;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * An odd flowCounter makes listener even, which selects 15 and reaches the division trap;
         * an even one returns the field.
         */
        public static ByteSource getListener(Builder builder) {
            int listener = flowCounter + 93;
            flowIndex = listener % 128;
            int listener2 = listener % 2 == 0 ? 15 : 99;
            ByteSource listener1 = builder.listener;
            if (listener2 != 99) {
                try {
                    int trap = 61 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return listener1;
        }

        /**
         * pinStoreToSet has the parity of flowIndex, so the value is returned directly when
         * flowIndex is odd.
         */
        public static RequestConfig getPinStore(Builder builder) {
            int builderToSet = flowIndex + 37;
            int index = flowCounter = builderToSet % 128;
            int blockToSet = builderToSet % 2;
            RequestConfig pinStore = builder.pinStore;
            int pinStoreToSet = index + 101;
            flowIndex = pinStoreToSet % 128;
            if ((pinStoreToSet % 2 == 0 ? 0 : 1) != 0) {
                return pinStore;
            }
            try {
                int trap = 98 / 0;
                return pinStore;
            } catch (Throwable e) {
                throw e;
            }
        }

        // builds a string from the running sum of the table's bytes
        private static String decryptKeyed(byte start, short seed, byte size) {
            byte[] table = nameTable;
            // Example: start 1, seed 0 and size 1 give position 3, 23 output bytes and a starting
            // value of 97. position is incremented before each read, so reading begins at
            // table[4].
            int position = 25 - start * 22;
            int length = size * 2 + 21;
            int value = seed * 6 + 97;
            byte[] output = new byte[length];
            int written;
            if (table == null) {
                written = 0;
                value = position + value - 8;
            } else {
                written = 0;
            }
            while (true) {
                position++;
                int next = written + 1;
                output[written] = (byte) value;
                if (next == length) {
                    // This String constructor uses 0 as the high byte, so each char is the
                    // unsigned output byte.
                    return new String(output, 0);
                }
                byte delta = table[position];
                written = next;
                // Each step adds the next table byte minus 8; the output keeps only the low byte
                // of the running value.
                value = value + delta - 8;
            }
        }

        /**
         * Called once, from the static initializer.
         */
        private static void initTables() {
            nameTable = new byte[]{};
            tableTag = 82;
        }

        /**
         * Returns the list when flowCounter is even; an odd counter makes step even, which selects
         * 42 and hits the division.
         */
        public static List getPinnedHosts(Builder builder) {
            int step = flowCounter + 65;
            flowIndex = step % 128;
            int marker = step % 2 == 0 ? 42 : 14;
            List<String> hosts = builder.pinnedHosts;
            if (marker == 42) {
                try {
                    int trap = 81 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return hosts;
        }

        /**
         * Always returns the key.
         */
        public static PublicKey getPublicKey(Builder builder) {
            int counter = flowCounter;
            int step = counter + 117;
            flowIndex = step % 128;
            int parity = step % 2;
            PublicKey key = builder.publicKey;
            int next = counter + 33;
            flowIndex = next % 128;
            int nextParity = next % 2;
            return key;
        }

        /**
         * Requires an even flowCounter: step is then odd, which skips the trap, and counter + 109
         * is odd, which selects 93.
         */
        public static MessageFormat getLogger(Builder builder) {
            int counter = flowCounter;
            int step = counter + 87;
            flowIndex = step % 128;
            int marker = step % 2 == 0 ? 1 : 0;
            MessageFormat logger = builder.logger;
            if (marker != 0) {
                try {
                    int trap = 49 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            counter += 109;
            flowIndex = counter % 128;
            if ((counter % 2 == 0 ? 7 : 93) == 93) {
                return logger;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * Returns the stored count without the non-positive fallback the outer getter applies.
         * Only an odd flowIndex avoids the division.
         */
        public static int getRetryCount(Builder builder) {
            int b = flowIndex + 105;
            flowCounter = b % 128;
            int n = b % 2 != 0 ? 83 : 62;
            int count = builder.retryCount;
            if (n != 62) {
                try {
                    int trap = 28 / 0;
                } catch (Throwable e) {
                    throw e;
                }
            }
            return count;
        }

        /**
         * An odd flowIndex makes return1 even, which selects 26 and returns the trust manager.
         */
        public static X509TrustManager getTrustManager(Builder builder) {
            int return1 = flowIndex + 93;
            flowCounter = return1 % 128;
            int return2 = return1 % 2 != 0 ? 76 : 26;
            X509TrustManager trustManager = builder.trustManager;
            if (return2 == 26) {
                return trustManager;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * merge = counter + 23 is odd for an even flowCounter, which selects 70 and returns the
         * list.
         */
        public static List getPinnedCerts(Builder builder) {
            int mPinnedCerts = flowCounter;
            int mPinnedCerts1 = mPinnedCerts + 121;
            flowIndex = mPinnedCerts1 % 128;
            int mPinnedCerts2 = mPinnedCerts1 % 2;
            List<String> pinnedCerts = builder.pinnedCerts;
            int merge = mPinnedCerts + 23;
            flowIndex = merge % 128;
            if ((merge % 2 == 0 ? 65 : 70) == 70) {
                return pinnedCerts;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        /**
         * An odd flowIndex makes keySource2 even, which selects 73 and returns the policy.
         */
        public static KeySource getPinPolicy(Builder builder) {
            int index = flowIndex;
            int mBuilderPinPolicy = index + 11;
            flowCounter = mBuilderPinPolicy % 128;
            int mBuilderPinPolicy2 = mBuilderPinPolicy % 2;
            KeySource keySource = builder.pinPolicy;
            int keySource2 = index + 55;
            flowCounter = keySource2 % 128;
            if ((keySource2 % 2 != 0 ? 32 : 73) == 73) {
                return keySource;
            }
            try {
                throw null;
            } catch (Throwable e) {
                throw e;
            }
        }

        // throws a checked throwable without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            // The cast is erased at run time, so the original throwable is thrown unchanged. The
            // RuntimeException return type lets callers write throw rethrow(e) even though it
            // never returns.
            throw (T) thrown;
        }
    }
}
