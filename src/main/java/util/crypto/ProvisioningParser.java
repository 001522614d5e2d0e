/*
 * Builds a provisioning endpoint string from a protocol version, a device type and encoded domain
 * bytes, and parses a provisioning response into a Payload. Every text constant comes from
 * decodeChars, which reads a slice of charTable chosen by offset and length and mixes it with a
 * key character and seed. The static counters stateA and stateB are rewritten on each call, and
 * their parity picks a branch at entry, inside loops and at exit. The static initializer must fill
 * the tables and counters before any method runs. All exceptions from parseProvisioning leave
 * through rethrow, so checked ones escape undeclared.
 */
package util.crypto;

import com.gemalto.idp.mobile.core.IdpNetworkException;
import com.gemalto.idp.mobile.core.IdpRuntimeException;

import unnamed.ProvisioningProtocol;

import util.codec.Codec;
import util.bytes2.ByteCodec;
import util.sdk.internal.codec.ByteCodec2;
import util.sdk.internal.config.ConfigException;
import util.sdk.core.json.ConfigNode;
import util.provisioning.Payload;

public final class ProvisioningParser {

    private static int keyOffset;

    /**
     * Source bytes read by decodeBytesString; assigned in initTables before any decoding.
     */
    private static byte[] keyBytes;

    /**
     * Shared with stateB as a pair of counters kept in 0..127 by the modulo 128 updates.
     */
    private static int stateA;

    private static int stateB;

    /**
     * Mixed into every character produced by decodeChars.
     */
    private static long seed;

    private static char[] charTable;

    static {
        initTables();
        stateA = 0;
        stateB = 1;
        seed = -1429595361643875738L;
        charTable = new char[]{};
    }

    // Decodes an obfuscated string from the character table; the counters select the decoding step.
    private static String decodeChars(int length, char key, int offset) {
        // The parity of stateB plus 107 picks the step: when even, the table character is XORed
        // with i times seed and the key, and i advances by one; when odd, (i & seed) is added and
        // the sum ANDed with the key, and i jumps by 75, so the skipped slots stay '\0'.
        int counter = stateA + 83;
        stateB = counter % 128;
        char[] result = new char[length];
        int i = 0;
        while (i < length) {
            int step = stateB + 107;
            stateA = step % 128;
            if (step % 2 == 0) {
                result[i] = (char) (charTable[offset + i] ^ i * seed ^ key);
                i++;
                continue;
            }
            result[i] = (char) ((charTable[offset + i] + (i & seed)) & key);
            i += 75;
        }
        return new String(result);
    }

    /**
     * Joins the decoded constant pieces with protocolVersion, deviceType and the decoded domain,
     * in that order; both object arguments must be non-null.
     */
    public static String buildEndpoint(int protocolVersion, String deviceType, byte[] domainBytes) {
        // obfuscation counter; an odd value aborts
        int entry = stateB + 35;
        stateA = entry % 128;
        if (entry % 2 != 0) {
            throw null;
        }
        if (deviceType != null) {
            int check = stateA + 73;
            stateB = check % 128;
            if (check % 2 == 0) {
                throw null;
            }
            if (domainBytes != null) {
                String result;
                byte[] data = null;
                try {
                    // If decode throws, data is still null when the finally block runs.
                    data = ByteCodec2.decode(domainBytes);
                    String domain = new String(data);
                    result = decodeChars(51, '\u1883', 23).intern() + protocolVersion + decodeChars(1, '\uf367', 74).intern()
                            + decodeChars(14, '\u0c5b', 75).intern() + deviceType + decodeChars(1, '\uf367', 74).intern()
                            + decodeChars(15, '\0', 89).intern() + domain;
                } finally {
                    // Runs on every path out of the try, so the decoded buffer is passed to it
                    // whether or not the concatenation succeeded.
                    Codec.applyKeyMask(data);
                }
                int tail = stateB + 91;
                stateA = tail % 128;
                if (tail % 2 != 0) {
                    int fault = 56 / 0;
                }
                return result;
            }
        }
        // Reached when deviceType or domainBytes is null.
        throw new IllegalArgumentException(decodeChars(23, '\0', 0).intern());
    }

    public static Payload parseProvisioning(String payload) {
        try {
            // obfuscation counter; an even value aborts
            int entry = stateA + 101;
            stateB = entry % 128;
            if (entry % 2 == 0) {
                throw null;
            }
            if (payload == null) {
                // A null payload is rejected before any parsing.
                throw new IdpRuntimeException(decodeChars(36, '\0', 104).intern(), new Object[0]);
            }
            try {
                ConfigNode root = new ConfigNode(payload);
                // A non-numeric code reaches the NumberFormatException handler below; any non-zero
                // numeric code ends parsing with IdpNetworkException.
                int pincode = Integer.parseInt(root.getString(decodeChars(23, '\u7a89', 140).intern()));
                String message = root.getString(decodeChars(19, '\0', 163).intern());
                if (pincode != 0) {
                    throw new IdpNetworkException(decodeChars(94, '\0', 278).intern());
                }
                stateA = (stateB + 105) % 128;
                // Version defaults to the V1 protocol value unless the response carries the
                // version field.
                int version = ProvisioningProtocol.PROVISIONING_PROTOCOL_V1.getVersion();
                if (root.has(decodeChars(28, '\0', 182).intern())) {
                    stateA = (stateB + 105) % 128;
                    version = Integer.parseInt(root.getString(decodeChars(28, '\0', 182).intern()));
                    stateB = (stateA + 51) % 128;
                }
                byte[] illdata;
                if (!root.has(decodeChars(27, '\u6bb2', 210).intern())) {
                    illdata = null;
                } else {
                    stateA = (stateB + 45) % 128;
                    // Versions 1 and 2 encode the data field with ByteCodec2 and version 3 with
                    // ByteCodec; any other version is rejected. If the field is absent, illdata is
                    // null whatever the version.
                    if (version != 1 && version != 2) {
                        if (version != 3) {
                            throw new IdpRuntimeException(decodeChars(41, '\0', 237).intern(), new Object[0]);
                        }
                        // getBytes uses the platform default charset.
                        illdata = ByteCodec.encode(root.getString(decodeChars(27, '\u6bb2', 210).intern()).getBytes());
                        stateB = (stateA + 79) % 128;
                    } else {
                        illdata = ByteCodec2.encode(root.getString(decodeChars(27, '\u6bb2', 210).intern()).getBytes());
                        stateB = (stateA + 35) % 128;
                    }
                }
                Payload payload2 = new Payload(pincode, message, illdata, version);
                int exit = stateB + 103;
                stateA = exit % 128;
                if (exit % 2 != 0) {
                    throw null;
                }
                return payload2;
            } catch (NumberFormatException e) {
                String text = decodeChars(36, '\0', 104).intern();
                Object detail;
                try {
                    // Calls a no-argument method, named by decodeBytesString, on the caught
                    // exception and attaches its result as the detail argument; if the reflective
                    // call fails, its cause is thrown when present.
                    detail = NumberFormatException.class
                            .getMethod(decodeBytesString((byte) -1, (byte) 0, (byte) 0), (Class<?>[]) null)
                            .invoke(e, (Object[]) null);
                } catch (Throwable reflectError) {
                    Throwable cause = reflectError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw reflectError;
                }
                throw new IdpRuntimeException(text, new Object[]{detail});
            } catch (ConfigException e2) {
                // Malformed configuration is reported as a network error that keeps the original
                // exception.
                throw new IdpNetworkException(e2, decodeChars(94, '\0', 278).intern());
            }
        } catch (Throwable t) {
            // Passes any Throwable on unchanged and unchecked, including the reflection causes
            // above.
            throw rethrow(t);
        }
    }

    // Decodes an obfuscated string from the key bytes.
    private static String decodeBytesString(byte seed2, byte key2, byte length2) {
        // With the call's arguments (-1, 0, 0): index starts at 3, size is 8, and the first byte
        // is 103. Each later byte subtracts the next source byte and 9 from the previous value.
        int index = seed2 + 4;
        int value = length2 * 3 + 103;
        int size = key2 * 4 + 8;
        byte[] source = keyBytes;
        byte[] result = new byte[size];
        int last = size - 1;
        int position = 0;
        if (source == null) {
            value = value - last - 9;
        }
        while (true) {
            result[position] = (byte) value;
            int next = position + 1;
            if (position == last) {
                // This constructor builds each char with a zero high byte over the stored byte's
                // low eight bits.
                return new String(result, 0);
            }
            index++;
            byte delta = source[index];
            position = next;
            value = value - delta - 9;
        }
    }

    /**
     * Called first in the static initializer, so keyBytes is set before decodeBytesString can read
     * it.
     */
    private static void initTables() {
        keyBytes = new byte[]{};
        keyOffset = 57;
    }

    /**
     * The unchecked cast to T lets the compiler accept throwing any Throwable, checked or not,
     * from a method that declares no checked exceptions. The return type only lets callers write
     * throw rethrow(t), since the method never returns normally.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
