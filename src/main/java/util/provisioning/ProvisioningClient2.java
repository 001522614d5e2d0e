/*
 * Builds a sealed provisioning request and turns the sealed response back into a CcmParameters
 * object. buildMessage validates its inputs, has createEnvelope assemble a ConfigNode tree, seals
 * its text with the instance's PayloadCipher and wraps it in a KeyBundle2 stamped with the V5
 * protocol version; process and processResponse undo this by unwrapping the payload and handing
 * the clear bytes to parseBlob, which walks the response tree. On one key path parseBlob calls
 * downloadToString, which streams a gzip body into a file named by computeKey, and then hashes the
 * same computeKey value into a derived key. Field names, messages and reflective member names come
 * from decodeString or decodeBytes reading the static charTable and byteTable, and most methods
 * advance the shared static counters stateA and stateB, so a parity test depends on every call
 * made before it.
 */
package util.provisioning;

import android.content.Context;
import android.util.Base64;

import com.gemalto.idp.mobile.core.IdpNetworkException;
import com.gemalto.idp.mobile.otp.provisioning.IdpProvisioningException;

import java.io.ByteArrayInputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import unnamed.SecureString;
import unnamed.ContextHolder;
import unnamed.RuntimeSupport;
import unnamed.Strings;
import util.codec.Codec;
import util.crypto6.SecureRandomSource;
import util.sdk.core.crypto.Hasher;
import util.crypto.error.StateException;
import util.sdk.core.http.HttpConnector;
import util.sdk.core.json.ConfigException;
import util.sdk.core.json.ConfigList;
import util.sdk.core.json.ConfigNode;
import util.codec2.ProtocolUtil;
import util.sdk.core.security.PayloadCipher;
import util.auth.error.SecurityHub;
import util.sdk.core.security.SessionCounters;

/**
 * Extends ProtocolFactory and overrides process and buildMessage. All instances share the static
 * tables and counters, while cipher, config and baseUrl belong to one instance; the same cipher
 * object seals in buildMessage and unwraps, then is closed, in processResponse.
 */
public class ProvisioningClient2 extends ProtocolFactory {
    /**
     * XOR key for decodeString, set once by initCharTable. Each decoded char also mixes in its
     * position times charKey, so equal table entries decode differently at different positions
     * within a string.
     */
    private static long charKey;
    private static int byteTableMarker;
    /**
     * Source for decodeBytes and for several reflective lookups that index it directly, such as
     * entries 1, 9, 40 and 53; initByteTable assigns it in the static initializer before any of
     * those reads can run.
     */
    private static byte[] byteTable;
    /**
     * Encoded characters behind decodeString, sized to 850 by initCharTable; decodeString reads
     * entries offset through offset + length - 1 of it.
     */
    private static char[] charTable;
    // Rolling counters mixed on most calls; their parity picks branches.
    private static int stateA;
    /**
     * Most updates add a constant to the other counter and keep the remainder modulo 128, so with
     * non-negative sums both counters stay in 0..127; the static initializer starts this one at 1.
     */
    private static int stateB;
    /**
     * When non-null at construction time, this static connector replaces the one passed to the
     * constructor; the static initializer sets it to null.
     */
    private static HttpConnector sharedConfig;
    /**
     * One cipher per instance: buildMessage seals with it, and processResponse unwraps with it and
     * then calls close on it before parsing starts.
     */
    private PayloadCipher cipher = new PayloadCipher();
    /**
     * Connector used by downloadToString both for the GET request and for reading the response
     * headers afterwards; chosen once in the constructor.
     */
    private HttpConnector config;
    /**
     * Combined with a decoded prefix in computeKey, so it determines the download file name, the
     * Hasher input for derivedKey and the length handed to CcmParameters.
     */
    private String baseUrl;

    static {
        // The tables are set up before the counters are mixed; decodeString reads charTable and
        // charKey, so no decode may run in this block before initCharTable has assigned them.
        initByteTable();
        stateA = 0;
        stateB = 1;
        initCharTable();
        sharedConfig = null;
        int seed = stateB;
        // (x & k) + (x | k) always equals x + k, so with stateB 1 this is 1 + 100 - 1 = 100 and
        // stateA starts at 100.
        int next = (seed & 0x64) + (seed | 0x64) - 1;
        stateA = next % 128;
        int parity = next % 2;
    }

    /**
     * Takes the connector for downloads and the base string for computeKey, without checking
     * either; a null connector only surfaces when downloadToString passes config to
     * Codec.requireAllNonNull.
     */
    public ProvisioningClient2(HttpConnector connector, String baseUrl) {
        HttpConnector shared = sharedConfig;
        config = shared != null ? shared : connector;
        this.baseUrl = baseUrl;
    }

    /**
     * Sets the XOR key and fills all 850 slots from RuntimeSupport.fillChars using the ISO-8859-1
     * charset. decodeString needs both charKey and charTable, and the static initializer runs this
     * before any instance method can decode.
     */
    public static void initCharTable() {
        charKey = -7394603890923520975L;
        char[] table = new char[850];
        RuntimeSupport.fillChars("",
                "ISO-8859-1", table, 0, 850);
        charTable = table;
    }

    /**
     * Decodes a provisioning response. After the session-store gate it needs a non-null bundle and
     * payload, non-empty payload data and a bundle version equal to the V5 version, then unwraps
     * the data with this instance's cipher, closes the cipher and lets parseBlob build the result.
     * The unwrapped bytes go to Codec.applyKeyMask in a finally block, so that happens even when
     * parseBlob throws.
     */
    public CcmParameters processResponse(KeyBundle2 bundle, Payload payload) {
        // The bit mixing reduces to next = stateA + 65: carry is twice (stateA | 0x41) and negated
        // is minus (stateA ^ 0x41). With stateA 100 this gives 202 - 37 = 165, so stateB becomes
        // 37.
        int seed = stateA;
        int low = seed & 0x41;
        int carry = (seed ^ 0x41 | low) << 1;
        int negated = -((seed | 0x41) & ~low);
        int next = (carry & negated) + (negated | carry);
        stateB = next % 128;
        int parity = next % 2;
        // A true result from the session store's getIdentifier stops processing with a
        // StateException before any argument is examined; buildMessage applies the same gate with
        // the same decoded message.
        if (SecurityHub.getSessionStore().getIdentifier()) {
            throw new StateException(decodeString(17, '\0', 0).intern());
        }
        validated: {
            // The 13/52 choice only tests bundle != null; a null bundle skips the block and
            // reaches the IllegalArgumentException at the end, which carries the same message as a
            // null payload.
            if ((bundle != null ? 13 : 52) == 13) {
                int current = stateB;
                // (x ^ k) + ((x & k) << 1) equals x + k, so stateA becomes (stateB + 109) % 128.
                int stepped = (current ^ 0x6d) + ((current & 0x6d) << 1);
                stateA = stepped % 128;
                if ((stepped % 2 != 0 ? 0 : 1) != 1) {
                    try {
                        int trap = 68 / 0;
                    } catch (Throwable error) {
                        throw error;
                    }
                    if (payload == null) {
                        break validated;
                    }
                } else if (payload == null) {
                    break validated;
                }
                Codec.requireNonEmptyBytes(payload.getData(), decodeString(29, '\u2523', 17).intern());
                // Only bundles carrying the V5 version are accepted, the version buildMessage
                // stamps into the KeyBundle2 it creates; any other version throws before the
                // cipher is used.
                if (unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion() != bundle.getVersion()) {
                    throw new IllegalArgumentException(decodeString(41, '\u8415', 125).intern());
                }
                // Starts as null so the finally block has a value to pass even when unwrapPayload
                // throws before assigning it.
                byte[] blob = null;
                CcmParameters result;
                try {
                    blob = cipher.unwrapPayload(payload.getData());
                    // The cipher is closed right after unwrapping and before parsing, so the close
                    // happens whether or not parseBlob later fails.
                    cipher.close();
                    result = parseBlob(blob);
                } finally {
                    // Runs on success and on failure alike; on success parseBlob has already built
                    // its result from these bytes.
                    Codec.applyKeyMask(blob);
                }
                // Two more counter steps before returning: stateA = (stateB + 5) % 128, then
                // stateB = (stateA + 89) % 128. If stateB is 37 here, stateA becomes 42 and stateB
                // becomes 131 % 128 = 3.
                int state = stateB;
                int shared = state & 5;
                int doubled = (state ^ 5 | shared) << 1;
                int offset = -((state | 5) & ~shared);
                int sum = ((doubled | offset) << 1) - (offset ^ doubled);
                int updated = sum % 128;
                stateA = updated;
                int sumParity = sum % 2;
                int total = (updated & 0x59) + (updated | 0x59);
                stateB = total % 128;
                int totalParity = total % 2;
                return result;
            }
        }
        // Reached only when bundle or payload is null.
        throw new IllegalArgumentException(decodeString(29, '\u2523', 17).intern());
    }

    /**
     * Parses the unwrapped response into CcmParameters. The text must carry a zero status, echo a
     * key/value pair that createEnvelope writes, and hold a body whose first entry gives a type,
     * version or key size, a counter, a flag, a key node and an extension node; the first token
     * node must match the key node on one field. Each Exception met on the way becomes an
     * IdpProvisioningException built from that exception's text, any other Throwable is rethrown
     * unchanged, and every failing exit passes all byte arrays to Codec.applyKeyMask before
     * throwing.
     */
    public CcmParameters parseBlob(byte[] blob) {
        try {
            // Decoded once and reused for each structural rejection below, so most validation
            // failures carry this same message.
            String errorMessage = decodeString(38, '\u5a5d', 434).intern();
            Codec.requireNonEmptyBytes(blob, decodeString(29, '\u2523', 17).intern());
            // Five-byte header: index 0 receives the protocol version and indexes 1 to 4 the token
            // index, both through ProtocolUtil.toBytes; it keeps its initial zeros when no token
            // is loaded.
            byte[] header = new byte[5];
            // Receives only extension entries whose trimmed name starts with a decoded prefix and
            // is longer than it; handed to CcmParameters as built.
            HashMap<String, String> extensions = new HashMap<>();
            // Holds the Throwable thrown at the end of each failing path; error, declared further
            // in, holds an Exception that is first converted into an IdpProvisioningException.
            Throwable failure;
            byte[] iv;
            byte[] keyData;
            byte[] tokenData;
            byte[] wrappedKey;
            byte[] derivedKey;
            // Exit labels decide how a failure ends. Labels whose names start with wrap lead to
            // the rethrown block, which converts error; labels starting with wipe skip conversion
            // and throw failure unchanged. Blocks named ClearAll or ClearRest set the remaining
            // arrays to null on the way out, because the masking after this block reads all five
            // arrays and Java requires each to be definitely assigned on every path reaching it.
            wipe: {
                wipeAfterLoop: {
                    wipeAfterToken: {
                        Exception error;
                        wrap: {
                            wrapClearRest: {
                                wrapClearAll: {
                                    wipeClearRest: {
                                        wipeClearAll: {
                                            wrapAll: {
                                                wipeAll: {
                                                    ConfigNode body;
                                                    ConfigNode entry;
                                                    int kind;
                                                    kindResolved: {
                                                        String type;
                                                        int typeHash;
                                                        otherType: {
                                                            boolean matches;
                                                            typeChecked: {
                                                                statusFailed: {
                                                                    try {
                                                                        Integer status;
                                                                        badStatus: {
                                                                            try {
                                                                                // new String(blob) decodes with the platform default
                                                                                // charset; any Exception from parsing the text into
                                                                                // the root node leaves through wrapClearRest.
                                                                                ConfigNode root = new ConfigNode(new String(blob));
                                                                                // The status is an Integer one level down, under a
                                                                                // child node of the root; any value other than 0 is
                                                                                // rejected.
                                                                                status = ProtocolUtil.getRequired(ProtocolUtil.getRequired(root,
                                                                                        decodeString(6, '\u6f34', 313).intern(),
                                                                                        ConfigNode.class),
                                                                                        decodeString(4, '\u5bf5', 319).intern(),
                                                                                        Integer.class);
                                                                                // A non-zero status, for example 3, becomes an
                                                                                // IdpProvisioningException whose message starts with
                                                                                // 3, then a decoded separator and a fixed decoded
                                                                                // text.
                                                                                if (status.intValue() != 0) {
                                                                                    break badStatus;
                                                                                }
                                                                                // Compares the same key and value that
                                                                                // createEnvelope puts at the top of each request, so
                                                                                // the response must echo that pair; otherwise
                                                                                // control falls to the same status message used for
                                                                                // a non-zero status.
                                                                                if (ProtocolUtil.getRequired(root,
                                                                                        decodeString(6, '\ud252', 166).intern(),
                                                                                        String.class)
                                                                                        .equals(decodeString(3, '\0', 172).intern())) {
                                                                                    body = ProtocolUtil.getRequired(root,
                                                                                            decodeString(4, '\0', 309).intern(),
                                                                                            ConfigNode.class);
                                                                                    // Only the first element of the list is read; any
                                                                                    // further elements are ignored.
                                                                                    entry = (ConfigNode) ProtocolUtil.getRequired(body,
                                                                                            decodeString(6, '\0', 418).intern(),
                                                                                            ConfigList.class).get(0);
                                                                                    // This decoded key (length 4, offset 175) names the
                                                                                    // type field of the entry, of the key node and of
                                                                                    // the token node alike.
                                                                                    type = ProtocolUtil.getRequired(entry,
                                                                                            decodeString(4, '\0', 175).intern(), String.class);
                                                                                    typeHash = type.hashCode();
                                                                                    // The hash test is a cheap pre-check: only a type
                                                                                    // hashing to 66482 or 2418630 goes on to an equals
                                                                                    // comparison with a decoded literal, and any other
                                                                                    // type gets kind -1.
                                                                                    if (typeHash != 66482) {
                                                                                        break otherType;
                                                                                    }
                                                                                    matches = type.equals(decodeString(3, '\u19b6', 424).intern());
                                                                                    break typeChecked;
                                                                                }
                                                                            } catch (Exception ex) {
                                                                                // An Exception while parsing the root or reading
                                                                                // these fields goes to wrapClearRest, which nulls
                                                                                // the other four arrays, and is then converted into
                                                                                // an IdpProvisioningException.
                                                                                error = ex;
                                                                                wrappedKey = null;
                                                                                break wrapClearRest;
                                                                            }
                                                                            // Reached when the status is 0 but the echoed pair
                                                                            // does not match; the same status-based message is
                                                                            // thrown.
                                                                            try {
                                                                                String message = status + decodeString(1, '\0', 323).intern()
                                                                                        + decodeString(94, '\u7439', 324).intern();
                                                                                throw new IdpProvisioningException(message);
                                                                            } catch (Exception ex) {
                                                                                error = ex;
                                                                                break statusFailed;
                                                                            }
                                                                        }
                                                                        try {
                                                                            String message = status + decodeString(1, '\0', 323).intern()
                                                                                    + decodeString(94, '\u7439', 324).intern();
                                                                            throw new IdpProvisioningException(message);
                                                                        } catch (Exception ex) {
                                                                            error = ex;
                                                                        }
                                                                    } catch (Throwable ex) {
                                                                        // A non-Exception Throwable from this section skips
                                                                        // conversion; the arrays are nulled, masked and the
                                                                        // Throwable rethrown unchanged.
                                                                        failure = ex;
                                                                        break wipeClearAll;
                                                                    }
                                                                }
                                                                break wrapClearAll;
                                                            }
                                                            if (matches) {
                                                                // stateB = (stateA + 11) % 128, then stateA =
                                                                // (stateB + 43) % 128; these steps do not change
                                                                // kind, which is fixed at 0 for an exact match.
                                                                int seed = stateA;
                                                                int low = seed & 0xb;
                                                                int next = ((seed | 0xb) & ~low) - ~-(-(low << 1)) - 1;
                                                                int wrapped = next % 128;
                                                                stateB = wrapped;
                                                                int parity = next % 2;
                                                                int shared = wrapped & 0x2b;
                                                                int merged = -(-(wrapped ^ 0x2b | shared));
                                                                int total = ((shared | merged) << 1) - (shared ^ merged);
                                                                stateA = total % 128;
                                                                int totalParity = total % 2;
                                                                kind = 0;
                                                                break kindResolved;
                                                            }
                                                            // Same hash but different text: kind -1, which
                                                            // continues like any unknown type.
                                                            kind = -1;
                                                            break kindResolved;
                                                        }
                                                        // Second known hash; an exact match with the other
                                                        // literal gives kind 1, which later reads its key
                                                        // size from the entry.
                                                        if (typeHash == 2418630) {
                                                            int branch;
                                                            try {
                                                                // 83 and 92 only mark match and no match.
                                                                branch = type.equals(decodeString(4, '\0', 427).intern()) ? 83 : 92;
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break wrapAll;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeAll;
                                                            }
                                                            if (branch == 83) {
                                                                // stateA = (stateB + 9) % 128, then stateB = (stateA
                                                                // + 11) % 128.
                                                                int seed = stateB;
                                                                int low = seed & 9;
                                                                int next = low + (seed ^ 9 | low);
                                                                int wrapped = stateA = next % 128;
                                                                int parity = next % 2;
                                                                int stepped = wrapped + 11;
                                                                stateB = stepped % 128;
                                                                int steppedParity = stepped % 2;
                                                                kind = 1;
                                                            } else {
                                                                kind = -1;
                                                            }
                                                        } else {
                                                            kind = -1;
                                                        }
                                                    }
                                                    int keySize;
                                                    int mode;
                                                    int version;
                                                    // Fixes keySize, mode and version together. kind 0
                                                    // gives mode 1, keySize 16 and the parsed version;
                                                    // kinds 1 and -1 give mode 2 and version -1, with
                                                    // keySize read from the entry for kind 1 and set to
                                                    // 0 for kind -1.
                                                    modeResolved: {
                                                        if (kind == 0) {
                                                            int inRange;
                                                            try {
                                                                try {
                                                                    // The version arrives as a String and goes through
                                                                    // Integer.valueOf; a non-numeric value throws
                                                                    // NumberFormatException, which leaves through
                                                                    // wrapClearRest.
                                                                    version = Integer.valueOf(ProtocolUtil.getRequired(entry,
                                                                            decodeString(3, '\0', 431).intern(), String.class));
                                                                    inRange = version >= 0 ? 1 : 0;
                                                                } catch (Exception ex) {
                                                                    error = ex;
                                                                    wrappedKey = null;
                                                                    break wrapClearRest;
                                                                }
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeClearAll;
                                                            }
                                                            // A negative version, or one above the bound chosen
                                                            // below, falls through to an
                                                            // IdpProvisioningException carrying errorMessage.
                                                            if (inRange == 1) {
                                                                int raised = stateA + 108;
                                                                // ~x + (x << 1) equals x - 1, so next is stateA +
                                                                // 107, and its parity picks the upper bound: even
                                                                // accepts versions up to 76, odd up to 99. For
                                                                // stateA 21 the sum is 128, even, so version 80 is
                                                                // rejected.
                                                                int next = ~raised + ((raised & ~0) << 1);
                                                                stateB = next % 128;
                                                                if ((next % 2 == 0 ? 1 : 0) != 0 ? version <= 76
                                                                        : version <= 99) {
                                                                    keySize = 16;
                                                                    mode = 1;
                                                                    break modeResolved;
                                                                }
                                                            }
                                                            try {
                                                                try {
                                                                    throw new IdpProvisioningException(errorMessage);
                                                                } catch (Exception ex) {
                                                                    error = ex;
                                                                }
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeClearAll;
                                                            }
                                                            break wrapClearAll;
                                                        }
                                                        // kind -1 is not rejected here: it continues with
                                                        // keySize 0 and mode 2, and the key-node checks
                                                        // below decide the outcome.
                                                        if (kind != 1) {
                                                            keySize = 0;
                                                        } else {
                                                            try {
                                                                // For kind 1 the key size comes from the entry as an
                                                                // Integer; the mode 2 size check further down
                                                                // restricts which values pass.
                                                                keySize = ProtocolUtil.getRequired(entry, decodeString(6, '\u23f3', 472).intern(),
                                                                        Integer.class).intValue();
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break wrapAll;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeAll;
                                                            }
                                                            int seed = stateB;
                                                            // (x & k) + (x | k) equals x + k: stateA = (stateB +
                                                            // 125) % 128.
                                                            int next = (seed & 0x7d) + (seed | 0x7d);
                                                            stateA = next % 128;
                                                            int parity = next % 2;
                                                        }
                                                        mode = 2;
                                                        version = -1;
                                                    }
                                                    boolean flag;
                                                    int counterValue;
                                                    try {
                                                        try {
                                                            // A counter value and a Boolean flag are read for
                                                            // every kind; a missing or mistyped field throws an
                                                            // Exception that leaves through wrapClearRest.
                                                            counterValue = ProtocolUtil.getRequired(entry, decodeString(11, '\0', 478).intern(),
                                                                    Integer.class).intValue();
                                                            flag = ProtocolUtil.getRequired(entry,
                                                                    decodeString(19, '\u1a4d', 489).intern(), Boolean.class)
                                                                    .booleanValue();
                                                        } catch (Exception ex) {
                                                            error = ex;
                                                            wrappedKey = null;
                                                            break wrapClearRest;
                                                        }
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break wipeClearAll;
                                                    }
                                                    int flagMode;
                                                    // flag true gives flagMode 2 and false gives
                                                    // flagMode 1; for key kind 0 only flagMode 1 is
                                                    // accepted. The counter steps here are stateB =
                                                    // stateA + 101, then stateA = stateB + 13, both
                                                    // modulo 128.
                                                    if (!!flag) {
                                                        int seed = stateA;
                                                        int low = seed & 0x65;
                                                        int next = ((seed | 0x65) & ~low) + (low << 1);
                                                        int wrapped = next % 128;
                                                        stateB = wrapped;
                                                        int parity = next % 2;
                                                        int shared = wrapped & 0xd;
                                                        int total = shared - ~(wrapped ^ 0xd | shared) - 1;
                                                        stateA = total % 128;
                                                        int totalParity = total % 2;
                                                        flagMode = 2;
                                                    } else {
                                                        flagMode = 1;
                                                    }
                                                    ConfigNode keyNode;
                                                    int keyKind;
                                                    keyKindResolved: {
                                                        String keyType;
                                                        int keyTypeHash;
                                                        otherKeyType: {
                                                            int branch;
                                                            try {
                                                                try {
                                                                    // The key node sits two levels under the entry; its
                                                                    // type uses the same decoded key as the entry's type
                                                                    // field.
                                                                    keyNode = ProtocolUtil.getRequired(ProtocolUtil.getRequired(entry,
                                                                            decodeString(3, '\uf899', 508).intern(),
                                                                            ConfigNode.class),
                                                                            decodeString(10, '\uf80c', 511).intern(),
                                                                            ConfigNode.class);
                                                                    keyType = ProtocolUtil.getRequired(keyNode, decodeString(4, '\0', 175).intern(),
                                                                            String.class);
                                                                    keyTypeHash = keyType.hashCode();
                                                                    // Hash -157767835 plus an exact match gives keyKind
                                                                    // 1; hash -67713662 plus an exact match with another
                                                                    // literal gives keyKind 0; anything else gives -1,
                                                                    // which the keyKind != 1 test below rejects.
                                                                    if (keyTypeHash != -157767835) {
                                                                        break otherKeyType;
                                                                    }
                                                                    branch = keyType.equals(decodeString(11, '\0', 533).intern()) ? 42 : 18;
                                                                } catch (Exception ex) {
                                                                    error = ex;
                                                                    wrappedKey = null;
                                                                    break wrapClearRest;
                                                                }
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeClearAll;
                                                            }
                                                            // 42 marks an exact match; 18 falls to keyKind -1.
                                                            if (branch != 42) {
                                                                keyKind = -1;
                                                                break keyKindResolved;
                                                            }
                                                            // These steps reduce to stateA = (stateB + 15) %
                                                            // 128, then stateB = (stateA + 123) % 128, since
                                                            // spread plus twice shared is wrapped plus 0x7b.
                                                            int seed = stateB;
                                                            int flipped = seed ^ 0xf;
                                                            int doubled = (seed & 0xf | flipped) << 1;
                                                            int negated = -flipped;
                                                            int sum = (doubled ^ negated) + ((doubled & negated) << 1);
                                                            int wrapped = sum % 128;
                                                            stateA = wrapped;
                                                            int parity = sum % 2;
                                                            int shared = wrapped & 0x7b;
                                                            int spread = (wrapped | 0x7b) & ~shared;
                                                            int shifted = shared << 1;
                                                            int total = (spread ^ shifted) + ((spread & shifted) << 1);
                                                            stateB = total % 128;
                                                            int totalParity = total % 2;
                                                            keyKind = 1;
                                                            break keyKindResolved;
                                                        }
                                                        if (keyTypeHash == -67713662) {
                                                            int branch;
                                                            try {
                                                                branch = keyType.equals(decodeString(12, '\u3b66', 521).intern()) ? 73 : 57;
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break wrapAll;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeAll;
                                                            }
                                                            // 73 marks an exact match and yields keyKind 0; 57
                                                            // yields -1.
                                                            if (branch != 57) {
                                                                int seed = stateA;
                                                                int stepped = seed + 17;
                                                                stateB = stepped % 128;
                                                                int parity = stepped % 2;
                                                                // seed + 113 - 1 - 1 is stateA + 111; this store
                                                                // replaces the stateB written just before it.
                                                                int again = seed + 113 - 1 - 1;
                                                                stateB = again % 128;
                                                                int againParity = again % 2;
                                                                keyKind = 0;
                                                            } else {
                                                                keyKind = -1;
                                                            }
                                                        } else {
                                                            keyKind = -1;
                                                        }
                                                    }
                                                    keysLoaded: {
                                                        // keyKind 0 is accepted only in mode 2 with flagMode
                                                        // 1. It then needs a 16-byte iv, a 256-byte wrapped
                                                        // key and a key-size field equal to 250, reads
                                                        // keyData, runs downloadToString on a location
                                                        // string and passes the bytes of computeKey to
                                                        // Hasher.transform with length argument 16 to get
                                                        // derivedKey.
                                                        if (keyKind == 0) {
                                                            if (mode == 2) {
                                                                if (flagMode != 2) {
                                                                    try {
                                                                        try {
                                                                            // Base64 flag 0 is Base64.DEFAULT; malformed input
                                                                            // throws IllegalArgumentException, which leaves
                                                                            // through wrapClearRest.
                                                                            iv = Base64.decode(ProtocolUtil.getRequired(keyNode,
                                                                                    decodeString(11, '\0', 544).intern(),
                                                                                    String.class), 0);
                                                                        } catch (Exception ex) {
                                                                            error = ex;
                                                                            wrappedKey = null;
                                                                            break wrapClearRest;
                                                                        }
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break wipeClearAll;
                                                                    }
                                                                    wrapWithoutDerived: {
                                                                        wrappedKeyRead: {
                                                                            ivFailed: {
                                                                                try {
                                                                                    // Only a 16-byte iv continues; any other length, for
                                                                                    // example 12, nulls the remaining arrays and throws
                                                                                    // errorMessage, leaving through wrapWithoutDerived.
                                                                                    if (iv.length == 16) {
                                                                                        wrappedKey = Base64.decode(ProtocolUtil.getRequired(keyNode,
                                                                                                decodeString(14, '\u0498', 555).intern(),
                                                                                                String.class), 0);
                                                                                        break wrappedKeyRead;
                                                                                    }
                                                                                    keyData = null;
                                                                                    wrappedKey = null;
                                                                                    tokenData = null;
                                                                                } catch (Exception ex) {
                                                                                    error = ex;
                                                                                    wrappedKey = null;
                                                                                    break ivFailed;
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    wrappedKey = null;
                                                                                    break wipeClearRest;
                                                                                }
                                                                                try {
                                                                                    throw new IdpProvisioningException(errorMessage);
                                                                                } catch (Exception ex) {
                                                                                    error = ex;
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    derivedKey = null;
                                                                                    break wipe;
                                                                                }
                                                                            }
                                                                            derivedKey = null;
                                                                            tokenData = null;
                                                                            keyData = null;
                                                                            break wrapWithoutDerived;
                                                                        }
                                                                        wrapKeyFailure: {
                                                                            wipeWithKeyData: {
                                                                                wipeNoKeyData: {
                                                                                    Throwable late;
                                                                                    sizeFailure: {
                                                                                        badWrappedKey: {
                                                                                            try {
                                                                                                try {
                                                                                                    // The wrapped key must be exactly 256 bytes; keySize
                                                                                                    // is then re-read from the key node, replacing the
                                                                                                    // value chosen in modeResolved.
                                                                                                    if (wrappedKey.length != 256) {
                                                                                                        break badWrappedKey;
                                                                                                    }
                                                                                                    keySize = ProtocolUtil.getRequired(keyNode,
                                                                                                            decodeString(11, '\0', 569).intern(),
                                                                                                            Integer.class).intValue();
                                                                                                } catch (Exception inner) {
                                                                                                    error = inner;
                                                                                                    break wrapKeyFailure;
                                                                                                }
                                                                                            } catch (Throwable inner) {
                                                                                                failure = inner;
                                                                                                tokenData = null;
                                                                                                derivedKey = null;
                                                                                                keyData = null;
                                                                                                break wipe;
                                                                                            }
                                                                                            // 250 is the only key-node size accepted on this
                                                                                            // path; any other value throws errorMessage and
                                                                                            // leaves through wrapKeyFailure.
                                                                                            if (keySize == 250) {
                                                                                                tokenData = null;
                                                                                                try {
                                                                                                    try {
                                                                                                        keyData = Base64.decode(ProtocolUtil.getRequired(keyNode,
                                                                                                                decodeString(16, '\uf4b7', 580).intern(),
                                                                                                                String.class), 0);
                                                                                                        tokenData = null;
                                                                                                    } catch (Exception inner) {
                                                                                                        error = inner;
                                                                                                        break wrapKeyFailure;
                                                                                                    }
                                                                                                } catch (Throwable inner) {
                                                                                                    failure = inner;
                                                                                                    break wipeNoKeyData;
                                                                                                }
                                                                                                int present;
                                                                                                try {
                                                                                                    // The location string goes to downloadToString and
                                                                                                    // its return value is discarded, so only its effects
                                                                                                    // and any exception it throws matter here. An
                                                                                                    // Exception from the download or the hash leaves
                                                                                                    // through wrapWithoutDerived with derivedKey null;
                                                                                                    // another Throwable keeps keyData for masking.
                                                                                                    String location = ProtocolUtil.getRequired(keyNode,
                                                                                                            decodeString(5, '\0', 596).intern(), String.class);
                                                                                                    downloadToString(location);
                                                                                                    // The charset name is decoded; the same bytes of
                                                                                                    // computeKey later supply the length passed to
                                                                                                    // CcmParameters.
                                                                                                    derivedKey = Hasher.transform(Hasher.Algorithm.PRIMARY,
                                                                                                            computeKey()
                                                                                                            .getBytes(decodeString(5, '\0', 601).intern()),
                                                                                                            16);
                                                                                                    // 93 for a non-null location, 40 otherwise; only the
                                                                                                    // non-null case checks the length of keyData.
                                                                                                    present = location != null ? 93 : 40;
                                                                                                } catch (Exception inner) {
                                                                                                    error = inner;
                                                                                                    derivedKey = null;
                                                                                                    break wrapWithoutDerived;
                                                                                                } catch (Throwable inner) {
                                                                                                    failure = inner;
                                                                                                    break wipeWithKeyData;
                                                                                                }
                                                                                                if (present != 40) {
                                                                                                    int seed = stateB;
                                                                                                    // ((x | k) << 1) - (x ^ k) equals x + k: stateA =
                                                                                                    // (stateB + 45) % 128.
                                                                                                    int next = ((seed | 0x2d) << 1) - (seed ^ 0x2d);
                                                                                                    stateA = next % 128;
                                                                                                    int parity = next % 2;
                                                                                                    try {
                                                                                                        // keyData shorter than 8 bytes, for example 7, is
                                                                                                        // rejected with errorMessage; tokenData is set to
                                                                                                        // null on the way out so every array has a value for
                                                                                                        // the masking.
                                                                                                        if (keyData.length < 8) {
                                                                                                            throw new IdpProvisioningException(errorMessage);
                                                                                                        }
                                                                                                    } catch (Exception inner) {
                                                                                                        error = inner;
                                                                                                        tokenData = null;
                                                                                                        break wrapWithoutDerived;
                                                                                                    } catch (Throwable inner) {
                                                                                                        failure = inner;
                                                                                                        tokenData = null;
                                                                                                        break wipe;
                                                                                                    }
                                                                                                }
                                                                                                // Success for keyKind 0: wrappedKey, iv, keyData and
                                                                                                // derivedKey are set, and tokenData stays null until
                                                                                                // the token node is read.
                                                                                                break keysLoaded;
                                                                                            }
                                                                                            try {
                                                                                                try {
                                                                                                    throw new IdpProvisioningException(errorMessage);
                                                                                                } catch (Exception inner) {
                                                                                                    error = inner;
                                                                                                    break wrapKeyFailure;
                                                                                                }
                                                                                            } catch (Throwable inner) {
                                                                                                // An Error here is kept in late, becomes failure
                                                                                                // after tokenData is nulled, and keyData and
                                                                                                // derivedKey are nulled on the way to the masking.
                                                                                                late = inner;
                                                                                                break sizeFailure;
                                                                                            }
                                                                                        }
                                                                                        try {
                                                                                            try {
                                                                                                throw new IdpProvisioningException(errorMessage);
                                                                                            } catch (Exception inner) {
                                                                                                error = inner;
                                                                                                break wrapKeyFailure;
                                                                                            }
                                                                                        } catch (Throwable inner) {
                                                                                            late = inner;
                                                                                        }
                                                                                    }
                                                                                    tokenData = null;
                                                                                    failure = late;
                                                                                }
                                                                                keyData = null;
                                                                            }
                                                                            derivedKey = null;
                                                                            break wipe;
                                                                        }
                                                                        derivedKey = null;
                                                                        tokenData = null;
                                                                        keyData = null;
                                                                    }
                                                                    break wrap;
                                                                }
                                                                // keyKind 0 with a true flag (flagMode 2) is
                                                                // rejected.
                                                                try {
                                                                    try {
                                                                        throw new IdpProvisioningException(errorMessage);
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                    }
                                                                } catch (Throwable ex) {
                                                                    failure = ex;
                                                                    break wipeClearAll;
                                                                }
                                                            } else {
                                                                // keyKind 0 in mode 1, which comes from entry kind
                                                                // 0, is rejected.
                                                                try {
                                                                    try {
                                                                        throw new IdpProvisioningException(errorMessage);
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                    }
                                                                } catch (Throwable ex) {
                                                                    failure = ex;
                                                                    break wipeClearAll;
                                                                }
                                                            }
                                                            break wrapClearAll;
                                                        }
                                                        // Only keyKind 1 gets past this point; keyKind -1 is
                                                        // rejected with errorMessage.
                                                        if (keyKind != 1) {
                                                            try {
                                                                throw new IdpProvisioningException(errorMessage);
                                                            } catch (Exception ex) {
                                                                error = ex;
                                                                break wrapAll;
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break wipeAll;
                                                            }
                                                        }
                                                        // Mode 2 checks the key size. First stateB = (stateA
                                                        // + 109) % 128. 20 passes at once; otherwise next =
                                                        // stateB + 39, because x + (x | -1) is x - 1, and
                                                        // its parity picks the second allowed size: odd
                                                        // allows 73, even allows 32, and 64 passes either
                                                        // way. With stateB 10 the sum is 49, odd, so 32 is
                                                        // rejected.
                                                        if ((2 == mode ? 77 : 34) == 77) {
                                                            int seed = stateA;
                                                            int low = seed & 0x6d;
                                                            int merged = seed ^ 0x6d | low;
                                                            int sum = ((low | merged) << 1) - (merged ^ low);
                                                            int wrapped = sum % 128;
                                                            stateB = wrapped;
                                                            int parity = sum % 2;
                                                            if ((keySize != 20 ? 54 : 98) == 54) {
                                                                wrapped += 40;
                                                                int next = (wrapped & ~0) + (wrapped | 0xffffffff);
                                                                stateA = next % 128;
                                                                if (((next % 2 != 0 ? 86 : 60) != 60
                                                                        ? (keySize != 73 ? 1 : 0) == 1
                                                                        : (keySize != 32 ? 1 : 0) == 1) && keySize != 64) {
                                                                    try {
                                                                        throw new IdpProvisioningException(errorMessage);
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                        break wrapAll;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        break wipeAll;
                                                                    }
                                                                }
                                                            }
                                                        }
                                                        try {
                                                            // Reads the wrapped key and then nulls the other
                                                            // arrays, so each one has a value on every exit;
                                                            // keyData is read next and replaces its null.
                                                            wrappedKey = Base64.decode(ProtocolUtil.getRequired(keyNode,
                                                                    decodeString(12, '\0', 606).intern(), String.class), 0);
                                                            tokenData = null;
                                                            derivedKey = null;
                                                            iv = null;
                                                            keyData = null;
                                                        } catch (Exception ex) {
                                                            error = ex;
                                                            break wrapAll;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break wipeAll;
                                                        }
                                                        try {
                                                            // A failure here leaves through wrap or wipe
                                                            // directly, because all five arrays already hold a
                                                            // value.
                                                            keyData = Base64.decode(ProtocolUtil.getRequired(keyNode,
                                                                    decodeString(14, '\ua635', 618).intern(), String.class), 0);
                                                        } catch (Exception ex) {
                                                            error = ex;
                                                            break wrap;
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break wipe;
                                                        }
                                                        // ((a | b) << 1) - (a ^ b) equals a + b, so this is
                                                        // stateA = (stateB + 73) % 128.
                                                        int seed = stateB;
                                                        int low = seed & 0x49;
                                                        int high = seed | 0x49;
                                                        int sum = ((low | high) << 1) - (high ^ low);
                                                        stateA = sum % 128;
                                                        int parity = sum % 2;
                                                        // keyKind 1 leaves this block with wrappedKey and
                                                        // keyData set and derivedKey and iv null.
                                                        derivedKey = null;
                                                        iv = null;
                                                    }
                                                    // Branch marker for the token length test below; it
                                                    // only has to differ from 48.
                                                    int fallback = 14;
                                                    wrapLate: {
                                                        wrapToken: {
                                                            ConfigNode tokenNode;
                                                            int tokenKind;
                                                            tokenKindResolved: {
                                                                otherTokenType: {
                                                                    boolean tokenMatches;
                                                                    try {
                                                                        // Only the first token node is read. Its value under
                                                                        // one decoded key must equal the key node's value
                                                                        // under another, tying the token to the key; a
                                                                        // mismatch throws errorMessage.
                                                                        tokenNode = (ConfigNode) ProtocolUtil.getRequired(body,
                                                                                decodeString(14, '\0', 632).intern(),
                                                                                ConfigList.class).get(0);
                                                                        if (!ProtocolUtil.getRequired(keyNode,
                                                                                decodeString(16, '\ub12a', 646).intern(),
                                                                                String.class)
                                                                                .equals(ProtocolUtil.getRequired(tokenNode,
                                                                                decodeString(4, '\u596b', 662).intern(),
                                                                                String.class))) {
                                                                            throw new IdpProvisioningException(errorMessage);
                                                                        }
                                                                        String tokenType = ProtocolUtil.getRequired(tokenNode,
                                                                                decodeString(4, '\0', 175).intern(), String.class);
                                                                        // Type hash 150717543 plus an exact match marks a
                                                                        // candidate token; any other type leaves tokenData
                                                                        // null and the header at its initial zeros without
                                                                        // failing.
                                                                        if (tokenType.hashCode() != 150717543) {
                                                                            break otherTokenType;
                                                                        }
                                                                        tokenMatches = tokenType.equals(decodeString(7, '\0', 666).intern());
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                        break wrapToken;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        tokenData = null;
                                                                        break wipe;
                                                                    }
                                                                    if (!!tokenMatches) {
                                                                        int seed = stateB;
                                                                        // stateA = (stateB + 125) % 128, and the parity of
                                                                        // that sum sets tokenKind: even gives 0, which loads
                                                                        // the token, odd gives 1, which is handled like no
                                                                        // token. With stateB 3 the sum is 128, even, so the
                                                                        // token is loaded; the next store replaces stateA
                                                                        // with stateB + 21.
                                                                        int next = seed + 125;
                                                                        stateA = next % 128;
                                                                        tokenKind = (next % 2 != 0 ? 97 : 52) != 97 ? 0 : 1;
                                                                        int again = (seed & 0x15) + (seed | 0x15);
                                                                        stateA = again % 128;
                                                                        int againParity = again % 2;
                                                                        break tokenKindResolved;
                                                                    }
                                                                }
                                                                tokenKind = -1;
                                                            }
                                                            tokenLoaded: {
                                                                if (tokenKind == 0) {
                                                                    int present;
                                                                    try {
                                                                        // tokenData is decoded from the token node; present
                                                                        // is 26 when the result is non-null.
                                                                        tokenData = Base64.decode(ProtocolUtil.getRequired(tokenNode,
                                                                                decodeString(17, '\0', 673).intern(),
                                                                                String.class), 0);
                                                                        present = tokenData != null ? 26 : 74;
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                        break wrapToken;
                                                                    } catch (Throwable ex) {
                                                                        failure = ex;
                                                                        tokenData = null;
                                                                        break wipe;
                                                                    }
                                                                    wipeToken: {
                                                                        tokenTooShort: {
                                                                            if (present == 26) {
                                                                                // next = stateB + 5 sets the minimum token length by
                                                                                // parity: odd needs at least 65 bytes, even at least
                                                                                // 8. With stateB 2 the sum is 7, odd, so a 40-byte
                                                                                // token is rejected.
                                                                                int seed = stateB;
                                                                                int low = seed & 5;
                                                                                int merged = seed ^ 5 | low;
                                                                                int next = (low ^ merged) + ((merged & low) << 1);
                                                                                stateA = next % 128;
                                                                                if ((next % 2 == 0 ? 48 : fallback) != 48) {
                                                                                    try {
                                                                                        try {
                                                                                            if (tokenData.length < 65) {
                                                                                                break tokenTooShort;
                                                                                            }
                                                                                        } catch (Exception ex) {
                                                                                            error = ex;
                                                                                            break wrapLate;
                                                                                        }
                                                                                    } catch (Throwable ex) {
                                                                                        failure = ex;
                                                                                        break wipeToken;
                                                                                    }
                                                                                } else {
                                                                                    try {
                                                                                        try {
                                                                                            if (tokenData.length < 8) {
                                                                                                break tokenTooShort;
                                                                                            }
                                                                                        } catch (Exception ex) {
                                                                                            error = ex;
                                                                                            break wrapLate;
                                                                                        }
                                                                                    } catch (Throwable ex) {
                                                                                        failure = ex;
                                                                                        break wipeToken;
                                                                                    }
                                                                                }
                                                                                try {
                                                                                    try {
                                                                                        // Enum valueOf needs the exact constant name and
                                                                                        // throws IllegalArgumentException for any other
                                                                                        // text, which leaves through wrapLate.
                                                                                        unnamed.ProvisioningProtocol protocolType = unnamed.ProvisioningProtocol.valueOf(ProtocolUtil.getRequired(tokenNode,
                                                                                                decodeString(15, '\uf7d4', 690).intern(),
                                                                                                String.class));
                                                                                        int tokenIndex = ProtocolUtil.getRequired(tokenNode,
                                                                                                decodeString(23, '\0', 705).intern(),
                                                                                                Integer.class).intValue();
                                                                                        // Header layout: the version in one byte at index 0,
                                                                                        // then the token index in four bytes at indexes 1 to
                                                                                        // 4.
                                                                                        System.arraycopy(ProtocolUtil.toBytes(protocolType.getVersion(), 1),
                                                                                                0, header, 0, 1);
                                                                                        System.arraycopy(ProtocolUtil.toBytes(tokenIndex, 4),
                                                                                                0, header, 1, 4);
                                                                                    } catch (Exception ex) {
                                                                                        error = ex;
                                                                                        break wrapLate;
                                                                                    }
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    break wipeToken;
                                                                                }
                                                                                // stateA = (stateB + 53) % 128 before moving on to
                                                                                // the extensions.
                                                                                int advanced = stateB + 54 - 1;
                                                                                stateA = advanced % 128;
                                                                                int advancedParity = advanced % 2;
                                                                                break tokenLoaded;
                                                                            }
                                                                        }
                                                                        // Reached when tokenData is null or shorter than the
                                                                        // minimum; both cases throw errorMessage.
                                                                        try {
                                                                            try {
                                                                                throw new IdpProvisioningException(errorMessage);
                                                                            } catch (Exception ex) {
                                                                                error = ex;
                                                                            }
                                                                            break wrapLate;
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                        }
                                                                    }
                                                                    break wipeAfterToken;
                                                                }
                                                                // No token of the expected type: tokenData is null
                                                                // both for CcmParameters and for the masking.
                                                                tokenData = null;
                                                            }
                                                            extensionsFailed: {
                                                                ConfigNode extensionNode;
                                                                Enumeration names;
                                                                try {
                                                                    try {
                                                                        // Extensions come from their own node under the
                                                                        // entry; its key names are walked one at a time.
                                                                        extensionNode = ProtocolUtil.getRequired(entry,
                                                                                decodeString(9, '\0', 728).intern(),
                                                                                ConfigNode.class);
                                                                        names = extensionNode.keys();
                                                                    } catch (Exception ex) {
                                                                        error = ex;
                                                                        break extensionsFailed;
                                                                    }
                                                                } catch (Throwable ex) {
                                                                    failure = ex;
                                                                    break wipeAfterLoop;
                                                                }
                                                                int seed = stateA;
                                                                int low = seed & 0x1b;
                                                                int high = seed | 0x1b;
                                                                // (a ^ b) + ((a & b) << 1) equals a + b: stateB =
                                                                // (stateA + 27) % 128.
                                                                int sum = (low ^ high) + ((high & low) << 1);
                                                                stateB = sum % 128;
                                                                int parity = sum % 2;
                                                                while (true) {
                                                                    nextExtension: {
                                                                        CcmParameters result;
                                                                        try {
                                                                            try {
                                                                                // With no names left the result is built; this loop
                                                                                // holds the only return in parseBlob.
                                                                                if (names.hasMoreElements()) {
                                                                                    break nextExtension;
                                                                                }
                                                                                // The byte length of computeKey in the decoded
                                                                                // charset, the same bytes hashed for derivedKey, so
                                                                                // it changes whenever baseUrl does.
                                                                                int length = computeKey()
                                                                                        .getBytes(decodeString(5, '\0', 601).intern()).length;
                                                                                // mode is cast to a byte (1 or 2). iv and derivedKey
                                                                                // are null unless keyKind 0 was taken, and tokenData
                                                                                // is null with a zero header unless a token was
                                                                                // loaded.
                                                                                result = new CcmParameters((byte) mode, keySize, version, counterValue,
                                                                                        length, tokenData, header, keyData, wrappedKey, iv, derivedKey,
                                                                                        extensions, flagMode);
                                                                            } catch (Exception ex) {
                                                                                error = ex;
                                                                                break;
                                                                            }
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                            break wipeAfterLoop;
                                                                        }
                                                                        // The arrays are masked only after CcmParameters has
                                                                        // received them; on this path failure is never
                                                                        // thrown.
                                                                        Codec.applyKeyMask(keyData);
                                                                        Codec.applyKeyMask(tokenData);
                                                                        Codec.applyKeyMask(wrappedKey);
                                                                        Codec.applyKeyMask(derivedKey);
                                                                        Codec.applyKeyMask(iv);
                                                                        Codec.applyKeyMask(header);
                                                                        int current = stateB;
                                                                        // Three successive stores leave stateA = (stateB +
                                                                        // 65) % 128; the earlier values stateB + 13 and
                                                                        // stateB + 125 are overwritten.
                                                                        int first = ((current | 0xd) << 1) - (current ^ 0xd);
                                                                        stateA = first % 128;
                                                                        int firstParity = first % 2;
                                                                        int masked = current & 0x7d;
                                                                        int second = ((current ^ 0x7d | masked) << 1)
                                                                                - ~-(~masked & (current | 0x7d)) - 1;
                                                                        stateA = second % 128;
                                                                        int secondParity = second % 2;
                                                                        int common = current & 0x41;
                                                                        int third = ((current | 0x41) & ~common)
                                                                                - ~-(-(common << 1)) - 1;
                                                                        stateA = third % 128;
                                                                        int thirdParity = third % 2;
                                                                        return result;
                                                                    }
                                                                    int current = stateA;
                                                                    // stateB = (stateA + 39) % 128; its parity chooses
                                                                    // which decoded prefix the name is tested against.
                                                                    int stepped = (current ^ 0x27) + ((current & 0x27) << 1);
                                                                    stateB = stepped % 128;
                                                                    extensionDone: {
                                                                        skipExtension: {
                                                                            String name;
                                                                            String trimmed;
                                                                            if ((stepped % 2 == 0 ? 53 : 70) != 53) {
                                                                                try {
                                                                                    try {
                                                                                        // The name is trimmed only for the tests; the map is
                                                                                        // keyed by the untrimmed name.
                                                                                        name = (String) names.nextElement();
                                                                                        trimmed = name.trim();
                                                                                        if (!trimmed.startsWith(decodeString(11, '\u362b', 737)
                                                                                                .intern())) {
                                                                                            break skipExtension;
                                                                                        }
                                                                                    } catch (Exception ex) {
                                                                                        error = ex;
                                                                                        break;
                                                                                    }
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    break wipeAfterLoop;
                                                                                }
                                                                            } else {
                                                                                try {
                                                                                    try {
                                                                                        name = (String) names.nextElement();
                                                                                        trimmed = name.trim();
                                                                                        if (!trimmed.startsWith(decodeString(23, '\u362b', 8813)
                                                                                                .intern())) {
                                                                                            break skipExtension;
                                                                                        }
                                                                                    } catch (Exception ex) {
                                                                                        error = ex;
                                                                                        break;
                                                                                    }
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    break wipeAfterLoop;
                                                                                }
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    // The trimmed name must be longer than the
                                                                                    // 11-character prefix, so a name of exactly 11
                                                                                    // characters that equals the prefix is skipped.
                                                                                    if ((trimmed.length() > decodeString(11, '\u362b', 737)
                                                                                            .intern().length() ? 52 : 7) != 52) {
                                                                                        break skipExtension;
                                                                                    }
                                                                                } catch (Exception ex) {
                                                                                    error = ex;
                                                                                    break;
                                                                                }
                                                                            } catch (Throwable ex) {
                                                                                failure = ex;
                                                                                break wipeAfterLoop;
                                                                            }
                                                                            // stateA = (stateB + 53) % 128; an even sum stores
                                                                            // the entry and moves on to the next name.
                                                                            int advanced = stateB + 54 - 1;
                                                                            stateA = advanced % 128;
                                                                            if ((advanced % 2 != 0 ? 48 : 6) != 48) {
                                                                                try {
                                                                                    try {
                                                                                        // The value is read with getString under the
                                                                                        // untrimmed name.
                                                                                        extensions.put(name, extensionNode.getString(name));
                                                                                    } catch (Exception ex) {
                                                                                        error = ex;
                                                                                        break;
                                                                                    }
                                                                                } catch (Throwable ex) {
                                                                                    failure = ex;
                                                                                    break wipeAfterLoop;
                                                                                }
                                                                                // stateA = (stateB + 81) % 128.
                                                                                int moved = stateB + 82 - 1;
                                                                                stateA = moved % 128;
                                                                                int movedParity = moved % 2;
                                                                                break extensionDone;
                                                                            }
                                                                            try {
                                                                                try {
                                                                                    extensions.put(name, extensionNode.getString(name));
                                                                                    throw null;
                                                                                } catch (Exception ex) {
                                                                                    error = ex;
                                                                                }
                                                                            } catch (Throwable ex) {
                                                                                failure = ex;
                                                                                break wipeAfterLoop;
                                                                            }
                                                                            break;
                                                                        }
                                                                        // Names that fail a prefix or length test arrive
                                                                        // here and the loop continues with the next name.
                                                                        try {
                                                                            try {} catch (Exception ex) {
                                                                                error = ex;
                                                                                break;
                                                                            }
                                                                        } catch (Throwable ex) {
                                                                            failure = ex;
                                                                            break wipeAfterLoop;
                                                                        }
                                                                    }
                                                                    int last = stateB;
                                                                    // Loop tail: ((x | 0x48) << 1) - (x ^ 0x48) is x +
                                                                    // 72 and ~y + (y << 1) is y - 1, so stateA = (stateB
                                                                    // + 71) % 128.
                                                                    int raised = ((last | 0x48) << 1) - (last ^ 0x48);
                                                                    int lowered = ~raised + ((raised & ~0) << 1);
                                                                    stateA = lowered % 128;
                                                                    int loweredParity = lowered % 2;
                                                                }
                                                            }
                                                            // An Exception inside the extension loop exits it
                                                            // with break and is converted through wrap.
                                                            break wrapLate;
                                                        }
                                                        tokenData = null;
                                                    }
                                                    break wrap;
                                                }
                                                // wipeAll exits come from points where no array has
                                                // been assigned yet, so the nulls only satisfy
                                                // definite assignment before the Throwable is
                                                // rethrown.
                                                tokenData = null;
                                                derivedKey = null;
                                                iv = null;
                                                keyData = null;
                                                wrappedKey = null;
                                                break wipe;
                                            }
                                            // wrapAll exits likewise come before any array is
                                            // assigned; the error then goes to the rethrown
                                            // conversion.
                                            derivedKey = null;
                                            iv = null;
                                            tokenData = null;
                                            keyData = null;
                                            wrappedKey = null;
                                            break wrap;
                                        }
                                        iv = null;
                                        wrappedKey = null;
                                    }
                                    tokenData = null;
                                    derivedKey = null;
                                    keyData = null;
                                    break wipe;
                                }
                                wrappedKey = null;
                            }
                            derivedKey = null;
                            iv = null;
                            tokenData = null;
                            keyData = null;
                        }
                        // Converts error: a no-argument method, looked up on Exception by a name
                        // from decodeBytes, is invoked on error and its String result becomes the
                        // message of a new IdpProvisioningException. If the reflective call fails,
                        // its cause, or the failure itself when it has none, becomes failure
                        // instead.
                        rethrown: {
                            String message;
                            try {
                                Class exceptionClass = Exception.class;
                                byte[] table = byteTable;
                                message = (String) exceptionClass.getMethod(decodeBytes((byte) -table[1], (byte) table[40], (byte) table[53]), null)
                                        .invoke(error, null);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (Throwable inner) {
                                    failure = inner;
                                    break rethrown;
                                }
                            }
                            try {
                                throw new IdpProvisioningException(message);
                            } catch (Throwable ex) {
                                failure = ex;
                            }
                        }
                    }
                }
            }
            // Every failing path ends here: each array, null or not, goes to Codec.applyKeyMask
            // before failure is thrown, so no error path skips the masking.
            Codec.applyKeyMask(keyData);
            Codec.applyKeyMask(tokenData);
            Codec.applyKeyMask(wrappedKey);
            Codec.applyKeyMask(derivedKey);
            Codec.applyKeyMask(iv);
            Codec.applyKeyMask(header);
            throw failure;
        } catch (Throwable undeclared) {
            // Lets the Throwables gathered above leave a method that declares no checked
            // exceptions; the object is rethrown itself, not wrapped.
            throw rethrow(undeclared);
        }
    }

    /**
     * Delegates to processResponse and returns its CcmParameters through the BaseParameters return
     * type, with counter steps on either side of the call.
     */
    @Override
    public BaseParameters process(KeyBundle2 bundle, Payload payload) {
        int seed = stateA;
        // ((x ^ k | x & k) << 1) is twice (x | k), and - ~-y - 1 is -y with y = x ^ k, so next is
        // stateA + 113; stateA 10 gives 123.
        int next = ((seed ^ 0x71 | seed & 0x71) << 1) - ~-(~seed & 0x71 | seed & ~0x71) - 1;
        stateB = next % 128;
        int parity = next % 2;
        CcmParameters result = processResponse(bundle, payload);
        int current = stateB;
        int flipped = current & ~0x67 | ~current & 0x67;
        int doubled = (current & 0x67) << 1;
        // flipped is stateB ^ 0x67 and doubled is twice their common bits, so sum is stateB + 103.
        int sum = (flipped & doubled) + (doubled | flipped);
        stateA = sum % 128;
        if ((sum % 2 == 0 ? 0 : 1) == 0) {
            return result;
        }
        try {
            throw null;
        } catch (Throwable ex) {
            throw ex;
        }
    }

    /**
     * Builds the request bundle. After the session-store gate, entry must be non-empty text of 6
     * to 32 characters, identifier non-empty and both keys non-empty. The envelope text from
     * createEnvelope is sealed by this instance's cipher together with a decoded string and the
     * two keys, and the sealed bytes go into a KeyBundle2 with the V5 version and two null fields.
     */
    @Override
    public KeyBundle2 buildMessage(SecureString entry, String identifier, byte[] firstKey, byte[] secondKey, SecureRandomSource params) {
        int seed = stateB;
        // ((x | 0x20) << 1) - (x ^ 0x20) is x + 32 and ~y + (y << 1) is y - 1, so stateA = (stateB
        // + 31) % 128.
        int raised = ((seed | 0x20) << 1) - (seed ^ 0x20);
        int next = ~raised + ((raised & ~0) << 1);
        stateA = next % 128;
        int parity = next % 2;
        // Same session-store gate and message as processResponse; nothing is checked or sealed
        // while it returns true.
        if (SecurityHub.getSessionStore().getIdentifier()) {
            throw new StateException(decodeString(17, '\0', 0).intern());
        }
        // All four non-empty checks run before the length test on entry; the two keys use the
        // shared empty-input message.
        Codec.checkNonEmptyText(entry);
        Codec.requireAllNonEmpty(identifier);
        Codec.requireNonEmptyBytes(firstKey, decodeString(29, '\u2523', 17).intern());
        Codec.requireNonEmptyBytes(secondKey, decodeString(29, '\u2523', 17).intern());
        // The bounds are inclusive: 6 and 32 characters pass, while 5 or 33 fall through to the
        // IllegalArgumentException.
        if ((entry.length() >= 6 ? 1 : 0) == 1) {
            int current = stateA;
            // The bit terms reduce to stateA + 27, stored in stateB.
            int stepped = ((current ^ 0x1b | current & 0x1b) << 1) - (~current & 0x1b | current & ~0x1b);
            stateB = stepped % 128;
            int steppedParity = stepped % 2;
            if (entry.length() <= 32) {
                // createEnvelope checks entry again and turns a ConfigException into an
                // IdpProvisioningException, which reaches the caller unchanged.
                String envelope = createEnvelope(entry, identifier);
                byte[] sealed = cipher.sealPayload(envelope, decodeString(47, '\0', 78).intern(), firstKey, secondKey);
                // processResponse accepts only bundles carrying this same V5 version.
                KeyBundle2 bundle = new KeyBundle2(unnamed.ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion(), null, null, sealed);
                // stateA = (stateB + 77) % 128.
                int advanced = stateB + 77;
                stateA = advanced % 128;
                int advancedParity = advanced % 2;
                return bundle;
            }
        }
        // Reached for an entry shorter than 6 or longer than 32 characters.
        throw new IllegalArgumentException(decodeString(32, '\0', 46).intern());
    }

    // Decodes a string from the character table at the given offset.
    private static String decodeString(int length, char mask, int offset) {
        // Only the counters change here; the text depends on length, mask, offset, charKey and
        // charTable alone, so equal arguments always give equal strings, which is how separate
        // calls name the same field or message. stateB is set to (stateA + 29) % 128, then to
        // (stateA + 25) % 128 for each character.
        int step = stateA + 29;
        stateB = step % 128;
        if (step % 2 == 0) {}
        int index = 0;
        char[] chars = new char[length];
        // A length of 0 returns an empty string without reading charTable.
        while ((index < length ? 41 : 27) == 41) {
            // The table char is widened to long, XORed with index * charKey and with mask, and the
            // low 16 bits are kept. At index 0 the product is 0, so the first char is
            // charTable[offset] ^ mask, and a mask of '\0' leaves only the position term.
            chars[index] = (char) (int) (charTable[offset + index] ^ index * charKey ^ mask);
            index++;
            int next = stateA + 25;
            stateB = next % 128;
            int parity = next % 2;
        }
        return new String(chars);
    }

    /**
     * Combines a decoded 4-character string with baseUrl through Strings.concat. The result names
     * the downloaded file, is hashed into derivedKey and supplies the byte length handed to
     * CcmParameters, so changing it affects all three.
     */
    private String computeKey() {
        StringBuilder builder = new StringBuilder().append(baseUrl);
        String key = Strings.concat(decodeString(4, '\0', 748), builder);
        int seed = stateA;
        int merged = seed | 0x5d;
        // (merged << 1) - (merged & ~(x & k)) is twice (x | k) minus (x ^ k), which is x + 93, so
        // stateB = (stateA + 93) % 128.
        int next = (merged << 1) - (~(seed & 0x5d) & merged);
        stateB = next % 128;
        if ((next % 2 == 0 ? 89 : 77) != 77) {
            try {
                int trap = 24 / 0;
                return key;
            } catch (Throwable ex) {
                throw ex;
            }
        }
        return key;
    }

    /**
     * Builds the request text as a ConfigNode tree and returns its toString form. The root holds a
     * key/value pair that parseBlob expects back, a request node with a type value, the identifier
     * and the entry text, and a body with the current time plus nested groups holding two
     * SessionCounters readings. A ConfigException becomes an IdpProvisioningException built from
     * the exception's text; other Throwables pass through rethrow unchanged.
     */
    public String createEnvelope(SecureString entry, String identifier) {
        try {
            // Checks entry again, so a direct call that bypasses buildMessage still rejects empty
            // text with the shared message.
            Codec.requireNonEmptyText(entry, decodeString(29, '\u2523', 17).intern());
            int nonZero = 1;
            String envelope;
            try {
                ConfigNode root = new ConfigNode();
                // Same key and value that parseBlob compares at the top of the response.
                root.put(decodeString(6, '\ud252', 166).intern(), decodeString(3, '\0', 172).intern());
                ConfigNode request = new ConfigNode();
                // Uses the same 4-character key that parseBlob reads as the type of the entry, the
                // key node and the token node.
                request.put(decodeString(4, '\0', 175).intern(), decodeString(17, '\u5685', 179).intern());
                request.put(decodeString(6, '\0', 196).intern(), identifier);
                // entry.toString() places the entry's text into the tree and so into the envelope
                // string that gets sealed.
                request.put(decodeString(16, '\u72c1', 202).intern(), entry.toString());
                root.put(decodeString(13, '\0', 218).intern(), request);
                ConfigNode body = new ConfigNode();
                String pattern = decodeString(24, '\0', 231).intern();
                Locale locale = Locale.US;
                // A new SimpleDateFormat per call keeps this formatter, which is not thread-safe,
                // unshared; Locale.US fixes month and day names regardless of device locale, and
                // the time zone is the default one since none is set.
                DateFormat format = new SimpleDateFormat(pattern, locale);
                body.put(decodeString(4, '\u024f', 255).intern(), format.format(new Date()));
                ConfigNode innerGroup = new ConfigNode();
                ConfigNode innerValues = new ConfigNode();
                // Both SessionCounters readings are stored as decimal strings through
                // Long.toString, not as numbers.
                innerValues.put(decodeString(12, '\ue174', 259).intern(), Long.toString(SessionCounters.readSecond()));
                innerGroup.put(decodeString(11, '\0', 271).intern(), innerValues);
                ConfigNode outerValues = new ConfigNode();
                outerValues.put(decodeString(7, '\0', 282).intern(), Long.toString(SessionCounters.readFirst()));
                outerValues.put(decodeString(10, '\u5fd0', 289).intern(), innerGroup);
                ConfigNode outerGroup = new ConfigNode();
                outerGroup.put(decodeString(3, '\u552a', 299).intern(), outerValues);
                body.put(decodeString(7, '\ua6c7', 302).intern(), outerGroup);
                // The body goes under the same key that parseBlob uses to read the response body.
                root.put(decodeString(4, '\0', 309).intern(), body);
                envelope = root.toString();
            } catch (ConfigException ex) {
                String message;
                try {
                    // A no-argument method looked up on ConfigException by a decoded name supplies
                    // the message; if the reflective call fails, its cause, or the failure itself
                    // when there is none, is thrown instead.
                    Class exceptionClass = ConfigException.class;
                    byte[] table = byteTable;
                    message = (String) exceptionClass.getMethod(decodeBytes((byte) -table[1], (byte) table[40], (byte) table[53]), null).invoke(ex, null);
                } catch (Throwable inner) {
                    Throwable cause = inner.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw inner;
                }
                throw new IdpProvisioningException(message);
            }
            // stateB = (stateA + 29) % 128, then stateA = (stateB + 115) % 128.
            int next = stateA + 30 - 1;
            int wrapped = stateB = next % 128;
            int parity = next % 2;
            int again = wrapped + 116 - 1;
            stateA = again % 128;
            if ((again % 2 != 0 ? 0 : nonZero) != 0) {
                return envelope;
            }
            try {
                throw null;
            } catch (Throwable ex) {
                throw ex;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Closes each non-null element of closeables in order and ignores any Exception from close, so
     * one failing stream does not keep the later ones open; a null or zero-length array closes
     * nothing. downloadToString passes the file output, the gzip stream and the response, any of
     * which may be null.
     */
    private void closeQuietly(Closeable... closeables) {
        try {
            int seed = stateA;
            // (x & k) + (x | k) equals x + k: stateB = (stateA + 91) % 128, and its parity chooses
            // which of the two null checks on closeables runs.
            int next = (seed & 0x5b) + (seed | 0x5b);
            stateB = next % 128;
            int branch = next % 2 == 0 ? 28 : 87;
            int zero = 0;
            checked: {
                if (branch != 87) {
                    int present;
                    try {
                        Class<Object> objectClass = Object.class;
                        byte[] table = byteTable;
                        ((Integer) objectClass.getMethod(decodeBytes((byte) (table[43] + 1), (byte) table[37], (byte) table[68]), null)
                                .invoke(null, null)).intValue();
                        present = closeables != null ? 7 : 70;
                    } catch (Throwable ex) {
                        try {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        } catch (Throwable inner) {
                            throw inner;
                        }
                    }
                    if (present != 7) {
                        break checked;
                    }
                } else if ((closeables != null ? 81 : 58) != 81) {
                    break checked;
                }
                // raised + (raised | -1) is raised - 1, so stateA = (stateB + 29) % 128.
                int raised = stateB + 30;
                int adjusted = (raised & ~0) + (raised | 0xffffffff);
                int current = adjusted % 128;
                stateA = current;
                if ((adjusted % 2 != 0 ? 83 : 33) == 83) {
                    int length = closeables.length;
                    try {
                        throw null;
                    } catch (Throwable ex) {
                        throw ex;
                    }
                }
                // A zero-length array skips the loop and goes straight to the last counter step.
                if (closeables.length != 0) {
                    int length = closeables.length;
                    // shared, doubled and negated combine to current + 17: stateB = (stateA + 17)
                    // % 128.
                    int shared = current & 0x11;
                    int doubled = (current ^ 0x11 | shared) << 1;
                    int negated = -((current | 0x11) & ~shared);
                    int sum = (doubled ^ negated) + ((negated & doubled) << 1);
                    stateB = sum % 128;
                    int parity = sum % 2;
                    int index = 0;
                    while (true) {
                        // After the last element the method returns; stateB = (stateA + 29) % 128
                        // is computed first.
                        if ((index < length ? 1 : 0) != 1) {
                            int finished = stateA + 29;
                            stateB = finished % 128;
                            if ((finished % 2 == 0 ? 60 : 64) != 60) {
                                return;
                            }
                            try {
                                Class<Object> objectClass = Object.class;
                                byte[] table = byteTable;
                                ((Integer) objectClass.getMethod(decodeBytes((byte) (table[43] + 1), (byte) table[37], (byte) table[68]), null)
                                        .invoke(null, null)).intValue();
                                return;
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (Throwable inner) {
                                    throw inner;
                                }
                            }
                        }
                        int state = stateA;
                        // For each element these steps give stateB = (stateA + 85) % 128; an odd
                        // sum takes the branch that reads closeables[index] and skips a null
                        // element.
                        int low = state & 0x55;
                        int high = (state ^ 0x55 | low) << 1;
                        int negatedLow = -(~low & (state | 0x55));
                        int total = (high & negatedLow) + (high | negatedLow);
                        stateB = total % 128;
                        closed: {
                            int step;
                            skipped: {
                                Closeable closeable;
                                if ((total % 2 == 0 ? 86 : 44) != 86) {
                                    closeable = closeables[index];
                                    if (closeable == null) {
                                        // ((x | 0x6d) << 1) - (x ^ 0x6d) is x + 109; a null
                                        // element only advances the counter.
                                        step = ((state | 0x6d) << 1) - (~state & 0x6d | state & ~0x6d);
                                        stateB = step % 128;
                                        break skipped;
                                    }
                                } else {
                                    closeable = closeables[index];
                                    try {
                                        int trap = 86 / 0;
                                    } catch (Throwable ex) {
                                        throw ex;
                                    }
                                    if (closeable == null) {
                                        step = ((state | 0x6d) << 1) - (~state & 0x6d | state & ~0x6d);
                                        stateB = step % 128;
                                        break skipped;
                                    }
                                }
                                try {
                                    // Only Exception is caught, so an Error from close still
                                    // propagates and the remaining elements are not closed.
                                    closeable.close();
                                } catch (Exception ex) {
                                    break closed;
                                }
                                int latest = stateB;
                                // After a successful close, stateA = (stateB + 53) % 128.
                                step = (latest & 0x35) + (latest | 0x35);
                                stateA = step % 128;
                            }
                            int stepParity = step % 2;
                        }
                        index++;
                        // Moves to the next element with stateA = (stateB + 87) % 128.
                        int advanced = stateB + 87;
                        stateA = advanced % 128;
                        int advancedParity = advanced % 2;
                    }
                }
            }
            int last = stateB;
            // flipped and the doubled OR combine to last + 41, stored in stateA.
            int flipped = last ^ 0x29;
            int doubledLast = (last & 0x29 | flipped) << 1;
            int negatedLast = -flipped;
            int result = (doubledLast & negatedLast) + (doubledLast | negatedLast);
            stateA = result % 128;
            if ((result % 2 == 0 ? 1 : zero) == 1) {
                return;
            }
            try {
                throw null;
            } catch (Throwable ex) {
                throw ex;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    /**
     * Fetches url through config with one decoded request header, requires the response headers to
     * hold a decoded header with a matching value, and streams the body through GZIPInputStream
     * into a File built from a Context-derived parent, a decoded child name and computeKey. It
     * returns the String from a no-argument method of that File. Any IOException, including
     * FileNotFoundException, becomes an IdpNetworkException built from the exception and its text;
     * other Throwables are rethrown, and on each exit the streams opened so far go to
     * closeQuietly.
     */
    public String downloadToString(String url) {
        try {
            // url and config must both be non-null; they are checked together before anything is
            // opened.
            Object[] required = new Object[2];
            int zero = 0;
            required[0] = url;
            required[1] = config;
            Codec.requireAllNonNull(required);
            // output and pending start as null so every exit can pass them to closeQuietly.
            FileOutputStream output = null;
            Closeable pending = null;
            ByteArrayInputStream response;
            InputStream unzipped;
            Throwable failure;
            cleanup: {
                cleanupOutput: {
                    FileNotFoundException missing;
                    missingFile: {
                        missingEarly: {
                            IOException ioError;
                            ioFailure: {
                                ioEarly: {
                                    HashMap<String, String> headers;
                                    Context context;
                                    try {
                                        try {
                                            if (false) {
                                                throw (FileNotFoundException) null;
                                            }
                                            headers = new HashMap<>();
                                            // The request carries one header with a decoded name
                                            // and value; the same 4-character value (offset 767)
                                            // is what the even-parity branch later expects as the
                                            // first value of the response header.
                                            headers.put(decodeString(15, '\u28ed', 752).intern(), decodeString(4, '\u4165', 767).intern());
                                            // The object used as the file's parent is derived from
                                            // this Context through reflection.
                                            context = ContextHolder.get();
                                        } catch (FileNotFoundException ex) {
                                            missing = ex;
                                            break missingEarly;
                                        } catch (IOException ex) {
                                            ioError = ex;
                                            break ioEarly;
                                        }
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        response = null;
                                        unzipped = null;
                                        break cleanup;
                                    }
                                    byte[] table;
                                    Object root;
                                    try {
                                        table = byteTable;
                                        byte key = (byte) table[9];
                                        // A class named by decodeBytes is loaded and one of its
                                        // no-argument methods, also named by decodeBytes, is
                                        // invoked on context; the result becomes the first
                                        // constructor argument for the parent. Failures are
                                        // unwrapped to their cause and routed to the
                                        // FileNotFoundException, IOException or other-Throwable
                                        // exits.
                                        root = Class.forName(decodeBytes(key, (byte) -table[12], key))
                                                .getMethod(decodeBytes((byte) 70, (byte) table[5], (byte) table[53]), null)
                                                .invoke(context, null);
                                    } catch (Throwable ex) {
                                        try {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (FileNotFoundException inner) {
                                                missing = inner;
                                                break missingEarly;
                                            } catch (IOException inner) {
                                                ioError = inner;
                                                break ioEarly;
                                            }
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            response = null;
                                            unzipped = null;
                                            break cleanup;
                                        }
                                    }
                                    String childName;
                                    try {
                                        try {
                                            if (false) {
                                                throw (FileNotFoundException) null;
                                            }
                                            // Child name for the parent object, decoded from
                                            // charTable.
                                            childName = decodeString(3, '\ud0e3', 771).intern();
                                        } catch (FileNotFoundException ex) {
                                            missing = ex;
                                            break missingEarly;
                                        } catch (IOException ex) {
                                            ioError = ex;
                                            break ioEarly;
                                        }
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        response = null;
                                        unzipped = null;
                                        break cleanup;
                                    }
                                    byte classKey;
                                    Object parent;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = childName;
                                        args[0] = root;
                                        classKey = (byte) 36;
                                        byte offset = (byte) table[53];
                                        // The same decoded class is both the type constructed and
                                        // its first parameter type, giving a (that class, String)
                                        // constructor. The file is built further down with the
                                        // same decodeBytes arguments, and the cast there requires
                                        // a File, so parent is a File as well.
                                        Class<?> type = Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)));
                                        Class[] paramTypes = new Class[2];
                                        byte paramOffset = (byte) table[53];
                                        paramTypes[0] = Class.forName(decodeBytes(classKey, paramOffset, (byte) (paramOffset + 3)));
                                        paramTypes[1] = String.class;
                                        parent = type.getDeclaredConstructor(paramTypes).newInstance(args);
                                    } catch (Throwable ex) {
                                        try {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (FileNotFoundException inner) {
                                                missing = inner;
                                                break missingEarly;
                                            } catch (IOException inner) {
                                                ioError = inner;
                                                break ioEarly;
                                            }
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            response = null;
                                            unzipped = null;
                                            break cleanup;
                                        }
                                    }
                                    boolean firstCheck;
                                    try {
                                        byte offset = (byte) table[53];
                                        // A Boolean no-argument method of the parent is called;
                                        // when it returns false, a second Boolean no-argument
                                        // method is invoked on the parent and its result is
                                        // ignored.
                                        firstCheck = (Boolean) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                .getMethod(decodeBytes((byte) table[18], (byte) table[9], (byte) table[40]), null)
                                                .invoke(parent, null);
                                    } catch (Throwable ex) {
                                        try {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (FileNotFoundException inner) {
                                                missing = inner;
                                                break missingEarly;
                                            } catch (IOException inner) {
                                                ioError = inner;
                                                break ioEarly;
                                            }
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            response = null;
                                            unzipped = null;
                                            break cleanup;
                                        }
                                    }
                                    if (!firstCheck) {
                                        // RuntimeSupport.combine mixes stateB with 126 for this
                                        // step; its result goes to stateA.
                                        int mixed = RuntimeSupport.combine(stateB, 126, 0, 1);
                                        stateA = mixed % 128;
                                        if ((mixed % 2 != 0 ? 19 : 77) != 77) {
                                            try {
                                                byte offset = (byte) table[53];
                                                ((Boolean) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                        .getMethod(decodeBytes((byte) 54, (byte) table[9], (byte) -table[36]), null)
                                                        .invoke(parent, null)).booleanValue();
                                            } catch (Throwable ex) {
                                                try {
                                                    try {
                                                        Throwable cause = ex.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw ex;
                                                    } catch (FileNotFoundException inner) {
                                                        missing = inner;
                                                        break missingEarly;
                                                    } catch (IOException inner) {
                                                        ioError = inner;
                                                        break ioEarly;
                                                    }
                                                } catch (Throwable inner) {
                                                    failure = inner;
                                                    response = null;
                                                    unzipped = null;
                                                    break cleanup;
                                                }
                                            }
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (FileNotFoundException) null;
                                                    }
                                                    int trap = 48 / 0;
                                                } catch (FileNotFoundException ex) {
                                                    missing = ex;
                                                    break missingEarly;
                                                } catch (IOException ex) {
                                                    ioError = ex;
                                                    break ioEarly;
                                                }
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                response = null;
                                                unzipped = null;
                                                break cleanup;
                                            }
                                        } else {
                                            try {
                                                byte offset = (byte) table[53];
                                                ((Boolean) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                        .getMethod(decodeBytes((byte) 54, (byte) table[9], (byte) -table[36]), null)
                                                        .invoke(parent, null)).booleanValue();
                                            } catch (Throwable ex) {
                                                try {
                                                    try {
                                                        Throwable cause = ex.getCause();
                                                        if (cause != null) {
                                                            throw cause;
                                                        }
                                                        throw ex;
                                                    } catch (FileNotFoundException inner) {
                                                        missing = inner;
                                                        break missingEarly;
                                                    } catch (IOException inner) {
                                                        ioError = inner;
                                                        break ioEarly;
                                                    }
                                                } catch (Throwable inner) {
                                                    failure = inner;
                                                    response = null;
                                                    unzipped = null;
                                                    break cleanup;
                                                }
                                            }
                                        }
                                    }
                                    String fileName;
                                    try {
                                        try {
                                            if (false) {
                                                throw (FileNotFoundException) null;
                                            }
                                            // Named by computeKey, the same value that parseBlob
                                            // hashes into derivedKey.
                                            fileName = computeKey();
                                        } catch (FileNotFoundException ex) {
                                            missing = ex;
                                            break missingEarly;
                                        } catch (IOException ex) {
                                            ioError = ex;
                                            break ioEarly;
                                        }
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        response = null;
                                        unzipped = null;
                                        break cleanup;
                                    }
                                    File file;
                                    try {
                                        Object[] args = new Object[2];
                                        args[1] = fileName;
                                        args[0] = parent;
                                        byte offset = (byte) table[53];
                                        Class<?> type = Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)));
                                        Class[] paramTypes = new Class[2];
                                        byte paramOffset = (byte) table[53];
                                        paramTypes[0] = Class.forName(decodeBytes(classKey, paramOffset, (byte) (paramOffset + 3)));
                                        paramTypes[1] = String.class;
                                        file = (File) type.getDeclaredConstructor(paramTypes).newInstance(args);
                                    } catch (Throwable ex) {
                                        try {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (FileNotFoundException inner) {
                                                missing = inner;
                                                break missingEarly;
                                            } catch (IOException inner) {
                                                ioError = inner;
                                                break ioEarly;
                                            }
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            response = null;
                                            unzipped = null;
                                            break cleanup;
                                        }
                                    }
                                    boolean secondCheck;
                                    try {
                                        byte offset = (byte) table[53];
                                        // The Boolean method first used on the parent is now
                                        // called on the file; when it returns true, another
                                        // Boolean method runs on the file before the output stream
                                        // is opened, and its result is ignored.
                                        secondCheck = (Boolean) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                .getMethod(decodeBytes((byte) table[18], (byte) table[9], (byte) table[40]), null)
                                                .invoke(file, null);
                                    } catch (Throwable ex) {
                                        try {
                                            try {
                                                Throwable cause = ex.getCause();
                                                if (cause != null) {
                                                    throw cause;
                                                }
                                                throw ex;
                                            } catch (FileNotFoundException inner) {
                                                missing = inner;
                                                break missingEarly;
                                            } catch (IOException inner) {
                                                ioError = inner;
                                                break ioEarly;
                                            }
                                        } catch (Throwable inner) {
                                            failure = inner;
                                            response = null;
                                            unzipped = null;
                                            break cleanup;
                                        }
                                    }
                                    int fallback = 26;
                                    if (!!secondCheck) {
                                        int seed = stateA;
                                        // Same reduction as in process, here giving stateB =
                                        // (stateA + 121) % 128.
                                        int next = ((seed ^ 0x79 | seed & 0x79) << 1) - ~-(~seed & 0x79 | seed & ~0x79) - 1;
                                        stateB = next % 128;
                                        int parity = next % 2;
                                        try {
                                            byte offset = (byte) table[53];
                                            ((Boolean) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                    .getMethod(decodeBytes((byte) table[65], (byte) table[9], (byte) -table[26]), null)
                                                    .invoke(file, null)).booleanValue();
                                        } catch (Throwable ex) {
                                            try {
                                                try {
                                                    Throwable cause = ex.getCause();
                                                    if (cause != null) {
                                                        throw cause;
                                                    }
                                                    throw ex;
                                                } catch (FileNotFoundException inner) {
                                                    missing = inner;
                                                    break missingEarly;
                                                } catch (IOException inner) {
                                                    ioError = inner;
                                                    break ioEarly;
                                                }
                                            } catch (Throwable inner) {
                                                failure = inner;
                                                response = null;
                                                unzipped = null;
                                                break cleanup;
                                            }
                                        }
                                        int raised = stateA + 108;
                                        // (y & ~0) + (y | -1) is y - 1, so stateB = (stateA + 107)
                                        // % 128.
                                        int adjusted = (raised & ~0) + (raised | 0xffffffff);
                                        stateB = adjusted % 128;
                                        int adjustedParity = adjusted % 2;
                                    }
                                    try {
                                        try {
                                            // Opening the stream creates or truncates the file; a
                                            // FileNotFoundException here goes to missingEarly and
                                            // ends as an IdpNetworkException.
                                            output = new FileOutputStream(file);
                                            response = null;
                                        } catch (FileNotFoundException ex) {
                                            missing = ex;
                                            break missingEarly;
                                        } catch (IOException ex) {
                                            ioError = ex;
                                            break ioEarly;
                                        }
                                    } catch (Throwable ex) {
                                        failure = ex;
                                        response = null;
                                        unzipped = null;
                                        break cleanup;
                                    }
                                    closeAndThrow: {
                                        noHeaders: {
                                            Map<String, List<String>> responseHeaders;
                                            try {
                                                try {
                                                    if (false) {
                                                        throw (FileNotFoundException) null;
                                                    }
                                                    // The whole body comes back from config.get as a
                                                    // ByteArrayInputStream; the response headers are
                                                    // then read from config itself, not from that
                                                    // stream.
                                                    response = config.get(new URL(url), headers);
                                                } catch (FileNotFoundException ex) {
                                                    missing = ex;
                                                    break missingEarly;
                                                } catch (IOException ex) {
                                                    ioError = ex;
                                                    break ioEarly;
                                                }
                                                try {
                                                    if (false) {
                                                        throw (FileNotFoundException) null;
                                                    }
                                                    responseHeaders = config.getResponseHeaders();
                                                    // Null response headers, and further down empty
                                                    // ones, end in an IOException with a decoded
                                                    // message, reported as IdpNetworkException.
                                                    if ((responseHeaders != null ? 26 : 4) == 4) {
                                                        break noHeaders;
                                                    }
                                                } catch (FileNotFoundException ex) {
                                                    missing = ex;
                                                    unzipped = null;
                                                    break missingFile;
                                                } catch (IOException ex) {
                                                    ioError = ex;
                                                    unzipped = null;
                                                    break ioFailure;
                                                }
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break closeAndThrow;
                                            }
                                            int seed = stateA;
                                            int low = seed & 0x75;
                                            int spread = (seed | 0x75) & ~low;
                                            int shifted = -(-(low << 1));
                                            int sum = (spread & shifted) + (spread | shifted);
                                            // (x | 0x75) & ~(x & 0x75) is x ^ 0x75; adding twice
                                            // the common bits gives stateB = (stateA + 117) % 128.
                                            stateB = sum % 128;
                                            int parity = sum % 2;
                                            badEncoding: {
                                                List<String> values;
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (FileNotFoundException) null;
                                                        }
                                                        if (responseHeaders.isEmpty()) {
                                                            break noHeaders;
                                                        }
                                                        // A null or empty value list for this decoded header
                                                        // name fails with a second decoded IOException
                                                        // message.
                                                        values = responseHeaders.get(decodeString(16, '\ubf42', 797).intern());
                                                        if ((values != null ? 91 : fallback) != 91) {
                                                            break badEncoding;
                                                        }
                                                    } catch (FileNotFoundException ex) {
                                                        missing = ex;
                                                        unzipped = null;
                                                        break missingFile;
                                                    } catch (IOException ex) {
                                                        ioError = ex;
                                                        unzipped = null;
                                                        break ioFailure;
                                                    }
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break closeAndThrow;
                                                }
                                                int current = stateA;
                                                // stateB = (stateA + 13) % 128.
                                                int next = (current & 0xd) + (current | 0xd);
                                                stateB = next % 128;
                                                int nextParity = next % 2;
                                                try {
                                                    try {
                                                        if (false) {
                                                            throw (FileNotFoundException) null;
                                                        }
                                                        if (values.isEmpty()) {
                                                            break badEncoding;
                                                        }
                                                    } catch (FileNotFoundException ex) {
                                                        missing = ex;
                                                        unzipped = null;
                                                        break missingFile;
                                                    } catch (IOException ex) {
                                                        ioError = ex;
                                                        unzipped = null;
                                                        break ioFailure;
                                                    }
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break closeAndThrow;
                                                }
                                                int latest = stateB;
                                                int shared = latest & 0x1d;
                                                // shared - ~y - 1 is shared + y, so moved is stateB
                                                // + 29 and its parity picks the list position and
                                                // literal compared; the even branch compares the
                                                // first value with the same literal sent as the
                                                // request header value.
                                                int moved = shared - ~(latest ^ 0x1d | shared) - 1;
                                                stateA = moved % 128;
                                                if ((moved % 2 != 0 ? 1 : 38) != 38) {
                                                    try {
                                                        try {
                                                            if (false) {
                                                                throw (FileNotFoundException) null;
                                                            }
                                                            if (!decodeString(3, '\u4165', 21208).intern().equals(values.get(1))) {
                                                                break badEncoding;
                                                            }
                                                        } catch (FileNotFoundException ex) {
                                                            missing = ex;
                                                            unzipped = null;
                                                            break missingFile;
                                                        } catch (IOException ex) {
                                                            ioError = ex;
                                                            unzipped = null;
                                                            break ioFailure;
                                                        }
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break closeAndThrow;
                                                    }
                                                } else {
                                                    try {
                                                        try {
                                                            if (false) {
                                                                throw (FileNotFoundException) null;
                                                            }
                                                            if (!decodeString(4, '\u4165', 767).intern().equals(values.get(0))) {
                                                                break badEncoding;
                                                            }
                                                        } catch (FileNotFoundException ex) {
                                                            missing = ex;
                                                            unzipped = null;
                                                            break missingFile;
                                                        } catch (IOException ex) {
                                                            ioError = ex;
                                                            unzipped = null;
                                                            break ioFailure;
                                                        }
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break closeAndThrow;
                                                    }
                                                }
                                                try {
                                                    try {
                                                        // GZIPInputStream reads the gzip header when
                                                        // constructed, so a body that is not gzip fails here
                                                        // with an IOException and is reported through
                                                        // ioFailure.
                                                        unzipped = new GZIPInputStream(response);
                                                    } catch (FileNotFoundException ex) {
                                                        missing = ex;
                                                        unzipped = null;
                                                        break missingFile;
                                                    } catch (IOException ex) {
                                                        ioError = ex;
                                                        unzipped = null;
                                                        break ioFailure;
                                                    }
                                                } catch (Throwable ex) {
                                                    failure = ex;
                                                    break closeAndThrow;
                                                }
                                                readFailed: {
                                                    byte[] buffer;
                                                    try {
                                                        try {
                                                            if (false) {
                                                                throw (FileNotFoundException) null;
                                                            }
                                                            // 1024-byte copy buffer; each write uses exactly the
                                                            // count read, so a short final chunk is not padded.
                                                            buffer = new byte[1024];
                                                        } catch (FileNotFoundException ex) {
                                                            missing = ex;
                                                            break missingFile;
                                                        } catch (IOException ex) {
                                                            ioError = ex;
                                                            break readFailed;
                                                        }
                                                    } catch (Throwable ex) {
                                                        failure = ex;
                                                        break cleanupOutput;
                                                    }
                                                    int base = stateA;
                                                    int mask = base & 0x5f;
                                                    int merged = -(-(base ^ 0x5f | mask));
                                                    // stateB = (stateA + 95) % 128.
                                                    int combined = (mask & merged) + (merged | mask);
                                                    stateB = combined % 128;
                                                    int combinedParity = combined % 2;
                                                    while (true) {
                                                        int read;
                                                        chunkRead: {
                                                            try {
                                                                try {
                                                                    // read returns -1 only at the end of the
                                                                    // decompressed data; any other count is written out.
                                                                    read = unzipped.read(buffer);
                                                                    if ((read != -1 ? 0 : 1) == 0) {
                                                                        break chunkRead;
                                                                    }
                                                                    // At the end of data the output is flushed before
                                                                    // the result is taken and the streams are closed.
                                                                    output.flush();
                                                                } catch (FileNotFoundException ex) {
                                                                    missing = ex;
                                                                    break missingFile;
                                                                } catch (IOException ex) {
                                                                    ioError = ex;
                                                                    break;
                                                                }
                                                            } catch (Throwable ex) {
                                                                failure = ex;
                                                                break cleanupOutput;
                                                            }
                                                            String result;
                                                            try {
                                                                byte[] lookup = byteTable;
                                                                byte offset = (byte) lookup[53];
                                                                // The return value is a String from a no-argument
                                                                // method of the file, named by decodeBytes, taken
                                                                // before the streams are closed.
                                                                result = (String) Class.forName(decodeBytes(classKey, offset, (byte) (offset + 3)))
                                                                        .getMethod(decodeBytes((byte) (lookup[46] - 1),
                                                                        (byte) lookup[8], (byte) lookup[53]), null)
                                                                        .invoke(file, null);
                                                            } catch (Throwable ex) {
                                                                try {
                                                                    try {
                                                                        Throwable cause = ex.getCause();
                                                                        if (cause != null) {
                                                                            throw cause;
                                                                        }
                                                                        throw ex;
                                                                    } catch (FileNotFoundException inner) {
                                                                        missing = inner;
                                                                        break missingFile;
                                                                    } catch (IOException inner) {
                                                                        ioError = inner;
                                                                        break;
                                                                    }
                                                                } catch (Throwable inner) {
                                                                    failure = inner;
                                                                    break cleanupOutput;
                                                                }
                                                            }
                                                            // All three streams are closed quietly, so a close
                                                            // failure cannot replace the result.
                                                            closeQuietly(output, unzipped, response);
                                                            int state = stateB;
                                                            // stateA goes to (stateB + 33) % 128 and then to
                                                            // stateB + 3, via ((x | 3) << 1) - ((x | 3) & ~(x &
                                                            // 3)); the return follows a last step to stateB + 1.
                                                            int stepped = state + 33;
                                                            stateA = stepped % 128;
                                                            int steppedParity = stepped % 2;
                                                            int ored = state | 3;
                                                            int folded = (ored << 1) - (ored & ~(state & 3));
                                                            stateA = folded % 128;
                                                            if ((folded % 2 != 0 ? 1 : zero) == 0) {
                                                                int bit = state & 1;
                                                                int toggled = state ^ 1 | bit;
                                                                int finalStep = (bit ^ toggled) + ((toggled & bit) << 1);
                                                                stateA = finalStep % 128;
                                                                int finalParity = finalStep % 2;
                                                                return result;
                                                            }
                                                            try {
                                                                throw null;
                                                            } catch (Throwable ex) {
                                                                throw ex;
                                                            }
                                                        }
                                                        int previous = stateA;
                                                        // flipped plus twice the common bits gives stateB =
                                                        // (stateA + 85) % 128.
                                                        int flipped = previous ^ 0x55;
                                                        int doubled = -(-((previous & 0x55) << 1));
                                                        int total = (flipped ^ doubled) + ((doubled & flipped) << 1);
                                                        stateB = total % 128;
                                                        int totalParity = total % 2;
                                                        try {
                                                            try {
                                                                // Writes only the bytes just read; an IOException
                                                                // leaves the loop and is reported through ioFailure.
                                                                output.write(buffer, 0, read);
                                                            } catch (FileNotFoundException ex) {
                                                                missing = ex;
                                                                break missingFile;
                                                            } catch (IOException ex) {
                                                                ioError = ex;
                                                                break;
                                                            }
                                                        } catch (Throwable ex) {
                                                            failure = ex;
                                                            break cleanupOutput;
                                                        }
                                                        int tail = stateB;
                                                        int masked = tail & 0x5f;
                                                        // stateA = (stateB + 95) % 128.
                                                        int adjusted = ((tail | 0x5f) & ~masked) + (masked << 1);
                                                        stateA = adjusted % 128;
                                                        int adjustedParity = adjusted % 2;
                                                    }
                                                }
                                                // A read or write IOException lands here with
                                                // response still set, so the response is closed in
                                                // the shared cleanup.
                                                break ioFailure;
                                            }
                                            try {
                                                try {
                                                    // Header present but its values null, empty or not
                                                    // matching: an IOException with a decoded message.
                                                    String message = decodeString(37, '\0', 813).intern();
                                                    throw new IOException(message);
                                                } catch (FileNotFoundException ex) {
                                                    missing = ex;
                                                    unzipped = null;
                                                    break missingFile;
                                                } catch (IOException ex) {
                                                    ioError = ex;
                                                    unzipped = null;
                                                    break ioFailure;
                                                }
                                            } catch (Throwable ex) {
                                                failure = ex;
                                                break closeAndThrow;
                                            }
                                        }
                                        try {
                                            try {
                                                // Null or empty response headers: an IOException
                                                // with a different decoded message.
                                                String message = decodeString(23, '\u1495', 774).intern();
                                                throw new IOException(message);
                                            } catch (FileNotFoundException ex) {
                                                missing = ex;
                                                unzipped = null;
                                                break missingFile;
                                            } catch (IOException ex) {
                                                ioError = ex;
                                                unzipped = null;
                                                break ioFailure;
                                            }
                                        } catch (Throwable ex) {
                                            failure = ex;
                                        }
                                    }
                                    // Exits for non-IO Throwables after the output stream exists:
                                    // output and response are closed, pending is still null, and
                                    // failure is thrown unchanged.
                                    closeQuietly(output, pending, response);
                                    throw failure;
                                }
                                // ioEarly exits happen before the response exists; the nulls give
                                // both variables a value for the cleanup.
                                response = null;
                                unzipped = null;
                            }
                            // The IOException's text comes from a reflectively named no-argument
                            // method on IOException and is wrapped, with the exception, in an
                            // IdpNetworkException.
                            String message;
                            try {
                                Class ioClass = IOException.class;
                                byte[] table = byteTable;
                                message = (String) ioClass.getMethod(decodeBytes((byte) -table[1], (byte) table[40], (byte) table[53]), null)
                                        .invoke(ioError, null);
                            } catch (Throwable ex) {
                                try {
                                    Throwable cause = ex.getCause();
                                    if (cause != null) {
                                        throw cause;
                                    }
                                    throw ex;
                                } catch (Throwable inner) {
                                    failure = inner;
                                    break cleanupOutput;
                                }
                            }
                            try {
                                throw new IdpNetworkException(ioError, message);
                            } catch (Throwable ex) {
                                failure = ex;
                                break cleanupOutput;
                            }
                        }
                        // A FileNotFoundException can arrive before the response exists, so both
                        // stream variables are nulled for the cleanup.
                        response = null;
                        unzipped = null;
                    }
                    // Same conversion for FileNotFoundException: its reflectively read text and
                    // the exception go into an IdpNetworkException.
                    String message;
                    try {
                        Class missingClass = FileNotFoundException.class;
                        byte[] table = byteTable;
                        message = (String) missingClass.getMethod(decodeBytes((byte) -table[1], (byte) table[40], (byte) table[53]), null)
                                .invoke(missing, null);
                    } catch (Throwable ex) {
                        try {
                            Throwable cause = ex.getCause();
                            if (cause != null) {
                                throw cause;
                            }
                            throw ex;
                        } catch (Throwable inner) {
                            failure = inner;
                            break cleanupOutput;
                        }
                    }
                    try {
                        throw new IdpNetworkException(missing, message);
                    } catch (Throwable ex) {
                        failure = ex;
                    }
                }
                pending = output;
            }
            // Shared exit for converted and early failures: output, the gzip stream and the
            // response, any of which may be null, are closed quietly before failure is thrown.
            pending = unzipped;
            closeQuietly(output, pending, response);
            throw failure;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }

    // Decodes a short string from the byte table.
    private static String decodeBytes(short offset, int extra, int seed) {
        // Produces extra + 6 bytes, so extra must be at least -5. The first byte is seed + 97 and
        // each later byte i is the previous one minus byteTable[offset + 3 + i] minus 5, truncated
        // to a byte; with seed 0 the first byte is 97, and a table value of 10 at offset + 4 would
        // make the second 97 - 10 - 5 = 82. new String(out, 0) maps each byte b to the char (b &
        // 0xff).
        int current = offset + 4;
        int start = seed + 97;
        int size = extra + 6;
        byte[] table = byteTable;
        byte[] out = new byte[size];
        int last = size - 1;
        decoded: {
            int delta;
            int index;
            int cursor;
            if (table == null) {
                delta = last;
                index = 0;
                cursor = current;
            } else {
                index = 0;
                cursor = current;
                current = start;
                out[index] = (byte) current;
                if (index == last) {
                    break decoded;
                }
                index++;
                delta = table[cursor];
            }
            while (true) {
                cursor++;
                current = current + -delta - 5;
                out[index] = (byte) current;
                if (index == last) {
                    break;
                }
                index++;
                delta = table[cursor];
            }
        }
        return new String(out, 0);
    }

    /**
     * Assigns byteTable and byteTableMarker; the static initializer runs this before anything that
     * reads byteTable.
     */
    private static void initByteTable() {
        byteTable = new byte[]{};
        byteTableMarker = 80;
    }

    // Throws any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // At each call site T is inferred as an unchecked type and the cast to it is erased, so
        // thrown leaves unchanged even when it is a checked exception the caller does not declare.
        // Callers write throw rethrow(x) so the compiler sees the path end; no value is ever
        // returned.
        throw (T) thrown;
    }
}
