/*
 * Implements MessageHandler on top of a per-instance CipherEngine and the static CipherUtil
 * helpers. verifyResponse must run first: it builds and loads the engine, and createCredentials
 * and encodeRequest throw CodedException code 2 while that engine is null. The other overridden
 * methods Base64- or hex-decode their inputs, pass them to CipherUtil or to a handler from
 * CipherFactory, and re-encode the result. The overridden methods also advance the static counters
 * stateIndex and stateNext, and some return paths test their parity.
 */
package util.cipher;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.util.Hashtable;
import java.util.List;

import unnamed.ArrayCopier;
import unnamed.SecureString;
import util.errors.CodedException;
import util.xml.store.DocumentParser;

/**
 * MessageHandler that delegates to a CipherEngine and the CipherUtil helpers.
 */
class CryptoProvider implements MessageHandler {
    private static int initValue;
    /**
     * keyBytes and charTable are the lookup tables read by decodeConstant and decodeString; the
     * static initializer assigns both before any instance exists.
     */
    private static byte[] keyBytes = null;
    /**
     * stateIndex and stateNext are static, so every instance advances the same pair, and each
     * update reduces the value modulo 128.
     */
    private static int stateIndex;
    private static int stateNext;
    private static char[] charTable;
    /**
     * Set by verifyResponse and null until then; createCredentials and encodeRequest refuse to run
     * without it.
     */
    private CipherEngine engine = null;

    static {
        initTables();
        stateIndex = 0;
        // stateNext starts at 1, so the first createCredentials call computes 1 + 95 = 96, which
        // is even, and takes the branch that uses the engine.
        stateNext = 1;
        charTable = new char[]{};
    }

    private static void initTables() {
        keyBytes = new byte[]{};
        initValue = 145;
    }

    /**
     * Builds a string of the given length from the key table.
     */
    private static String decodeConstant(final byte inpA1, final short inpA2, final int len) {
        // B1 is the key-table index, advanced before each read, and the output holds len * 2 + 8
        // bytes.
        int B1 = 3 - inpA2 * 3;
        int B2 = len * 2 + 8;

        byte[] b = keyBytes;
        // The first output byte is inpA1 * 2 + 116; each following byte is the previous one plus 2
        // minus the current key byte.
        int ret = inpA1 * 2 + 116;
        byte[] r = new byte[B2];

        int p = -1;
        int p2 = B2 - 1;

        if (b == null) {
            ret = ret + (-p2) + 2;
            p = -1;
        }

        while (true) {
            p++;
            B1 = B1 + 1;
            r[p] = (byte) ret;
            if (p == p2) {
                // new String(bytes, 0) uses 0 as the high byte, so each char is its byte read as a
                // value from 0 to 255.
                return new String(r, 0);
            }
            ret = ret + (-b[B1]) + 2;
        }
    }

    public CryptoProvider() {
    }

    @Override
    public Credentials createCredentials(final String author, Hashtable<String, String> params, String initializer) {
        try {
            int n = stateNext;
            int shifted = (n ^ 0x5f | n & 0x5f) << 1;
            int negated = -(~n & 0x5f | n & ~0x5f);
            // shifted is 2 * (n | 0x5f) and negated is -(n ^ 0x5f); the final expression adds
            // them, which equals n + 95.
            int next = ((shifted | negated) << 1) - (negated ^ shifted);
            stateIndex = next % 128;
            if (next % 2 == 0) {
                CipherEngine current = engine;
                if (current == null) {
                    throw new CodedException(2,
                            decodeString(true, "",
                            new int[]{}).intern());
                }
                Credentials created = current.createLinker(author, params, initializer);
                int state = stateNext;
                // after is stateNext + 0x41, and the created credentials are returned when it is
                // even.
                int after = (state & 0x41) + (state | 0x41);
                stateIndex = after % 128;
                if (after % 2 == 0) {
                    return created;
                }
                int unused = 80 / 0;
                return created;
            }
            throw null;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String encodeRequest(final String str, Credentials statesSet) throws UnsupportedEncodingException, CodedException {
        int n = stateIndex;
        int next = (n & 0x33) + (n | 0x33);
        stateNext = next % 128;
        int parity = next % 2;
        CipherEngine current = engine;
        if (current == null) {
            throw new CodedException(2,
                    decodeString(true, "",
                    new int[]{}).intern());
        }
        String token = current.encode(str, statesSet);
        int state = stateNext;
        int xored = state ^ 0x7d;
        int carried = (state & 0x7d) << 1;
        // xored plus carried is state + 0x7d, written as a carry-save addition; neither counter
        // update alters the returned token.
        int after = (xored ^ carried) + ((carried & xored) << 1);
        stateIndex = after % 128;
        parity = after % 2;
        return token;
    }

    @Override
    public boolean verifyResponse(final DocumentParser d, final List<SecureString> b) {
        try {
            // engine is replaced before load runs, so a load failure returns false but leaves the
            // new engine in the field, while a constructor failure keeps the previous one.
            engine = new CipherEngine(d);
            engine.load(b);
        } catch (Exception ex) {
            return false;
        }
        // The counter advances only on the success path.
        int n = stateIndex + 73;
        stateNext = n % 128;
        int parity = n % 2;
        return true;
    }

    @Override
    public String[] splitFields(SecureString target, SecureString mac, SecureString q, int j, SecureString t) {
        int n = stateNext + 96 - 1;
        stateIndex = n % 128;
        int parity = n % 2;

        // All three inputs are read as standard Base64 text; malformed text makes Base64.decode
        // throw IllegalArgumentException, which propagates to the caller.
        String[] parts = CipherUtil.digestStrings(
            Base64.decode(target.toString(), Base64.DEFAULT),
            Base64.decode(mac.toString(), Base64.DEFAULT),
            Base64.decode(q.toString(), Base64.DEFAULT),
            j, t);

        int state = stateNext;
        int masked = state & 0x4f;
        // masked - ~x - 1 equals masked + x, so after is stateNext + 0x4f, and parts is returned
        // when that value is even.
        int after = masked - ~(state ^ 0x4f | masked) - 1;
        stateIndex = after % 128;
        if (after % 2 == 0) {
            return parts;
        }
        int unused = 26 / 0;
        return parts;
    }

    @Override
    public String computeSignature(final SecureString target, final SecureString mac, final int initialize,
                                   final SecureString hdrDataKey, final SecureString timestamp,
                                   final SecureString security, final SecureString ioFrame, final SecureString params) {
        try {
            int n = stateIndex + 16;
            // n | 0xffffffff is -1, so next is -2 - ~n, which is n - 1; overall that is stateIndex
            // + 15.
            int next = ((n | 0xffffffff) << 1) - ~n;
            stateNext = next % 128;
            int parity = next % 2;

            String signature;
            try {
                // target and mac go through HexParser.fromBytes on their raw bytes, hdrDataKey,
                // timestamp and security are Base64-decoded, and ioFrame and params are passed
                // through as they are.
                signature = CipherUtil.encryptToParts(
                        HexParser.fromBytes(target.toByteArray()),
                        HexParser.fromBytes(mac.toByteArray()),
                        initialize,
                        Base64.decode(hdrDataKey.toByteArray(), Base64.DEFAULT),
                        Base64.decode(timestamp.toByteArray(), Base64.DEFAULT),
                        Base64.decode(security.toByteArray(), Base64.DEFAULT),
                        ioFrame,
                        params);
            } catch (Exception b) {
                String comment;
                try {
                    Class<?> type = Exception.class;
                    byte first = (byte) 0;
                    byte second = (byte) first;
                    // Reads the exception's text by calling, through reflection on the caught
                    // exception, a no-argument Exception method whose name comes from
                    // decodeConstant.
                    comment = (String) type.getMethod(
                        decodeConstant(first, second, (byte) second),
                            (Class<?>[]) null
                    ).invoke(b, (Object[]) null);
                } catch (Throwable rr) {
                    // A failure inside the reflectively called method arrives wrapped, so its
                    // cause is thrown when present; otherwise the reflection error itself is
                    // thrown.
                    Throwable cause = rr.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw rr;
                }

                // Any CipherUtil failure therefore surfaces as CodedException code 1 carrying that
                // text.
                throw new CodedException(1,
                    comment);
            }
            int state = stateNext;
            int masked = state & 0x43;
            int after = masked + (state ^ 0x43 | masked);
            stateIndex = after % 128;
            parity = after % 2;
            return signature;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public String buildHeader(final SecureString hash, final SecureString co, final SecureString macptr) {
        int n = stateNext;
        int doubled = ((n | 0x46) << 1) - (n ^ 0x46);
        // doubled is stateNext + 0x46 and this line subtracts one, so stateIndex becomes stateNext
        // + 69, reduced modulo 128.
        int next = ((doubled | 0xffffffff) << 1) - ~doubled;
        stateIndex = next % 128;
        int parity = next % 2;
        // macptr names the handler, so a name that CipherFactory.getHandler rejects raises its
        // CodedException here; the handler output is re-encoded as Base64 without line breaks.
        String header = Base64.encodeToString(CipherFactory.getHandler(
            macptr.toString()).process(
                hash, Base64.decode(co.toString(), Base64.DEFAULT)),
        Base64.NO_WRAP);
        int state = stateNext;
        int shifted = (state ^ 0x7d | state & 0x7d) << 1;
        int negated = -(~state & 0x7d | state & ~0x7d);
        int after = ((shifted | negated) << 1) - (negated ^ shifted);
        stateIndex = after % 128;
        parity = after % 2;
        return header;
    }

    @Override
    public String formatMessage(final String macMessage, final String[] withCipher, SecureString iMac) {
        int n = stateNext;
        int masked = n & 0x51;
        // next equals stateNext + 0x51; an even result decodes with flag 0 (Base64.DEFAULT) and an
        // odd one with flag 1 (Base64.NO_PADDING). For example, stateNext = 1 gives 82, which
        // selects flag 0.
        int next = ((n ^ 0x51 | masked) << 1) - ((n | 0x51) & ~masked);
        stateIndex = next % 128;
        String encoded = next % 2 == 0
                ? CipherUtil.encryptMessage(Base64.decode(macMessage, 0), withCipher, iMac)
                : CipherUtil.encryptMessage(Base64.decode(macMessage, 1), withCipher, iMac);
        int state = stateNext;
        int summed = (state & 0x2c) + (state | 0x2c);
        // after is stateNext + 0x2c - 1, which is stateNext + 43, and the encoded text is returned
        // when that is even.
        int after = (summed & ~0) + (summed | 0xffffffff);
        stateIndex = after % 128;
        if (after % 2 == 0) {
            return encoded;
        }
        throw null;
    }

    /**
     * Decodes a string from the character table: x holds start, length,
     * subtracted offset and rotation; the key flag reverses the result.
     */
    private static String decodeString(boolean key, String pname, int[] x) throws UnsupportedEncodingException {
        int n = stateIndex + 111;
        stateNext = n % 128;
        int parity = n % 2;
        byte[] param = pname != null ? pname.getBytes("") : null;
        final int preHashIndex = x[0];
        final int cryptoSize = x[1];
        int stateNextQ = x[2];
        int tcl = x[3];
        final char[] currentComponent = charTable;

        char[] label = new char[cryptoSize];
        // x[0] is the start index in charTable and x[1] the length; the copy throws if that range
        // runs past the end of the table.
        System.arraycopy(currentComponent, preHashIndex, label, 0, cryptoSize);

        char[] reverseBytes;
        // With a bit pattern, each char becomes twice the table char plus its bit minus the
        // previous result; chars 3 and 5 with bits 1 and 0 give 3*2+1-0 = 7, then 5*2+0-7 = 3.
        if (param != null) {
            reverseBytes = new char[cryptoSize];
            char previousXor = 0;
            for (int i = 0; i < cryptoSize; i++) {
                if (param[i] == 1) {
                    reverseBytes[i] = (char) ((label[i] << 1) + 1 - previousXor);
                } else {
                    reverseBytes[i] = (char) ((label[i] << 1) - previousXor);
                }
                previousXor = reverseBytes[i];
            }
        } else {
            reverseBytes = label;
        }

        // A positive x[3] rotates the chars in blocks of that size, and counter parity chooses
        // between direct copies and ArrayCopier.copyBlocks.
        if (tcl > 0) {
            n = stateIndex + 115;
            stateNext = n % 128;
            char[] rotated = new char[cryptoSize];
            if (n % 2 == 0) {
                System.arraycopy(reverseBytes, 1, rotated, 0, cryptoSize);
                System.arraycopy(rotated, 0, reverseBytes, cryptoSize / tcl, tcl);
                System.arraycopy(rotated, tcl, reverseBytes, 0, cryptoSize * tcl);
            } else {
                ArrayCopier.copyBlocks(reverseBytes, 0, rotated, 0, cryptoSize, cryptoSize, tcl,
                        rotated, 0, reverseBytes, tcl, rotated, tcl, reverseBytes, 0);
            }
        }

        if (key) {
            char[] reversed = new char[cryptoSize];
            for (int i = 0; i < cryptoSize; i++) {
                reversed[i] = reverseBytes[cryptoSize - i - 1];
            }
            reverseBytes = reversed;
        }

        // A positive x[2] is subtracted from every char as the last step, after the optional
        // reversal.
        if (stateNextQ > 0) {
            n = stateIndex + 73;
            stateNext = n % 128;
            parity = n % 2;
            for (int i = 0; i < cryptoSize; i++) {
                reverseBytes[i] -= stateNextQ;
            }
        }
        String value = new String(reverseBytes);
        n = stateNext + 109;
        stateIndex = n % 128;
        parity = n % 2;
        return value;
    }

    /**
     * Throws the given throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original throwable propagates unchanged
        // whether it is checked or not; the RuntimeException return type only lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
