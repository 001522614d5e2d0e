/*
 * Envelope holds a message's content, subject, metadata map, locale and content type, and builds
 * MessageResponse replies that carry this message's id and provider id. Getters return
 * content.copy() and subject.copy() rather than the fields themselves, can render the content as
 * EncodedText, and wipe() clears both values. Nearly every method reads and rewrites the two
 * static counters state and phase, reducing each sum modulo 128, and the parity of those sums
 * picks which branch runs. Because these counters are shared by all instances, the path a call
 * takes depends on every earlier call on any Envelope. The MIME type and message type strings are
 * rebuilt on each call by decodeString, which runs int arrays through BlockCipher with a static
 * key.
 */
package util.messaging;

import java.util.HashMap;
import java.util.Map;

import unnamed.BigValue;
import unnamed.BitMixer;
import unnamed.SecureString;
import unnamed.ContentHolder;
import unnamed.IntMath;
import unnamed.ResponseMessage;
import unnamed.OobResponseMessage;
import unnamed.Wipeable;

import util.annotation.Label;
import util.annotation.Toggles;
import util.codec.Codec;
import util.codec.EncodedText;
import util.sdk.core.crypto.BlockCipher;

/**
 * Container for a message: content, subject, metadata, locale and content type.
 */
public class Envelope extends Message2 implements ContentHolder {

    private static int nameSeed;
    /**
     * Byte table read by decodeName; callers also take entry 2 as the selector they pass to it.
     */
    private static byte[] nameBytes = null;
    // Parity counters that decide which guarded branches run.
    private static int state;
    /**
     * Second shared counter; methods read one counter and write the other, so the two stay linked
     * through every call.
     */
    private static int phase;
    /**
     * Key for decodeString, which clones it on each call so that whatever BlockCipher.process does
     * to its key argument stays on the copy.
     */
    private static int[] cipherKey;

	/*
	 * Content of the envelope
	 */
    @Label(label = "content")
    @Toggles
	private BigValue content;

	/*
	 * Subject of the envelope
	 */
    @Label(label = "subject")
    @Toggles
	private SecureString subject;

    /**
     * Stays null until getMeta first runs, so subclasses that use the field directly must handle
     * null.
     */
    @Toggles
    @Label(label = "meta")
	protected Map<String, String> meta;

	/*
	 * Locale of the message
	 */
    @Label(label = "locale")
    @Toggles
    private String locale;

	/*
	 * Content type of the message
	 */
    @Label(label = "contentType")
    @Toggles
    private String contentType;

    static {
        // Runs before the counters are set so that nameBytes exists before any method can index
        // it.
        initTables();
        state = 0;
        phase = 1;
        cipherKey = new int[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};
    }

	/**
	 * Rebuilds a string from packed ints: each int gives two chars, high 16 bits first. Every four
	 * chars go through BlockCipher.process, and the result is cut to length. data must have an
	 * even count, since each pass reads data[i + 1]. For example, 28 ints give 56 chars, of which
	 * getMessageMIMEType keeps 55.
	 */
	private static String decodeString(int[] data, int length) {
        char[] sharedCharBuf = new char[4];
        char[] chars = new char[data.length << 1];
        final int[] key = cipherKey.clone();
        int i = 0;
        while (i < data.length) {
            phase = (state + 95) % 128;
            int v1 = data[i];
            // Shifting right by 16 and then casting to char keeps bits 16 to 31; the plain cast on
            // the next line keeps bits 0 to 15.
            sharedCharBuf[0] = (char) (v1 >> 16);
            sharedCharBuf[1] = (char) v1;
            v1 = data[i + 1];
            sharedCharBuf[2] = (char) (v1 >> 16);
            sharedCharBuf[3] = (char) v1;

            BlockCipher.process(sharedCharBuf, key, false);
            // Int index i maps to char index 2i, because each int expands into two chars.
            final int q = i << 1;
            chars[q] = sharedCharBuf[0];
            chars[q + 1] = sharedCharBuf[1];
            chars[q + 2] = sharedCharBuf[2];
            chars[q + 3] = sharedCharBuf[3];
            i += 2;
        }
        // length drops the trailing chars that only fill out the last four-char block.
        String sx = new String(chars, 0, length);
        int next = phase + 101;
        state = next % 128;
        if (next % 2 != 0) {
            // deliberate ArithmeticException on this branch
            int trap = 28 / 0;
        }
        return sx;
    }

	/**
	 * Creates a new response for this request with provided metadata set.
	 * @param contentType content type of the response
	 * @param meta metadata of the response
	 */
	public ResponseMessage createResponse(OobResponseMessage.Response contentType, Map<String, String> meta) {
        // Any Throwable raised below, checked or not, leaves through rethrow without being
        // wrapped.
        try {
            // A null contentType is rejected before any response is built.
            Codec.requireAllNonNull(new Object[]{contentType});
            MessageResponse temp = new MessageResponse(contentType, meta);
            // The response reuses this message's id and provider id, so it can be matched to this
            // request.
            temp.setMessageId(this.getMessageId());
            temp.providerId = this.getProviderId();
            int next = state + 125;
            phase = next % 128;
            if (next % 2 == 0) {
                // reflective call on a decoded method name
                try {
                    Class<Object> objectClass = Object.class;
                    byte selector = nameBytes[2];
                    ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                            .invoke(null, (Object[]) null)).intValue();
                } catch (Throwable failure) {
                    // Method.invoke wraps exceptions from the called method in
                    // InvocationTargetException, so the cause is unwrapped and rethrown in its
                    // place; any other failure is rethrown as it is.
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            return temp;
        } catch (Throwable undeclared) {
            // rethrow lets a checked Throwable escape even though this method declares none.
            throw rethrow(undeclared);
        }
	}

	/**
	 * Returns null when there is no content; otherwise returns content.copy(). The counter parity
	 * decides whether the reflective call runs before the return.
	 */
	public BigValue getContent() {
        try {
            int start = phase;
            state = (start + 33) % 128;
            BigValue value = content;
            if (value == null) {
                int next = start + 17;
                state = next % 128;
                if (next % 2 == 0) {
                    return null;
                }
                try {
                    Class<Object> objectClass = Object.class;
                    byte selector = nameBytes[2];
                    ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                            .invoke(null, (Object[]) null)).intValue();
                    return null;
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            int next = start + 51;
            state = next % 128;
            // The copy is taken before the parity check, so it is made on both branches.
            BigValue jj = value.copy();
            if (next % 2 != 0) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte selector = nameBytes[2];
                    ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                            .invoke(null, (Object[]) null)).intValue();
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            state = (phase + 125) % 128;
            return jj;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
	}

	/**
	 * Wraps the content's bytes in an EncodedText, with true as the flag, or returns null when
	 * there is no content.
	 */
	public SecureString getContentStr() {
        try {
            int next = state + 67;
            int current = next % 128;
            phase = current;
            if (next % 2 == 0) {
                int trap = 86 / 0;
            }
            if (content != null) {
                // EncodedText is returned where a SecureString is declared, so it must be a
                // subtype of SecureString.
                EncodedText nnb = new EncodedText(content.toByteArray(), true);
                int after = state + 93;
                phase = after % 128;
                if (after % 2 == 0) {
                    try {
                        Class<Object> objectClass = Object.class;
                        byte selector = nameBytes[2];
                        ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                                .invoke(null, (Object[]) null)).intValue();
                        return nnb;
                    } catch (Throwable failure) {
                        Throwable cause = failure.getCause();
                        if (cause != null) {
                            throw cause;
                        }
                        throw failure;
                    }
                }
                return nnb;
            }
            int after = current + 49;
            state = after % 128;
            if (after % 2 == 0) {
                return null;
            }
            try {
                Class<Object> objectClass = Object.class;
                byte selector = nameBytes[2];
                ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                        .invoke(null, (Object[]) null)).intValue();
                return null;
            } catch (Throwable failure) {
                Throwable cause = failure.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw failure;
            }
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
	}

	/**
	 * Lazily creates the metadata map.
	 */
	@Override
	public Map<String, String> getMeta() {
        // Lazily creates the map, so repeated calls return the same instance and entries that
        // callers put into it persist.
        state = (phase + 85) % 128;
		if (this.meta == null) {
			this.meta = new HashMap<String, String>();
            state = (phase + 57) % 128;
		}
        Map<String, String> result = this.meta;
        phase = (state + 79) % 128;
		return result;
	}

	/**
	 * @return a copy of the subject, or null
	 */
	public SecureString getSubject() {
        // Returns subject.copy(), or null when no subject is set.
        try {
            int current = (state + 59) % 128;
            phase = current;
            SecureString entry = subject;
            if (entry == null) {
                state = (current + 77) % 128;
                return null;
            }
            int next = current + 53;
            state = next % 128;
            SecureString vy = entry.copy();
            if (next % 2 != 0) {
                try {
                    Class<Object> objectClass = Object.class;
                    byte selector = nameBytes[2];
                    ((Integer) objectClass.getMethod(decodeName(selector, selector, selector), (Class<?>[]) null)
                            .invoke(null, (Object[]) null)).intValue();
                } catch (Throwable failure) {
                    Throwable cause = failure.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw failure;
                }
            }
            return vy;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
	}

	/**
	 * Wipes the content first and then the subject. The fields still refer to the wiped objects
	 * afterwards, so later getters return copies of wiped values rather than null.
	 */
	@Override
	public void wipe() {
        int start = state;
        int next = start + 111;
        phase = next % 128;
        if (next % 2 == 0) {
            int trap = 44 / 0;
        }
        if (content != null) {
            phase = (start + 109) % 128;
            content.wipe();
            state = (phase + 17) % 128;
        }
        Wipeable entry = subject;
        if (entry != null) {
            int step = phase + 109;
            state = step % 128;
            entry.wipe();
            if (step % 2 != 0) {
                throw null;
            }
            phase = (state + 3) % 128;
        }
        // Folds state into a new value through IntMath.mix, and that value sets phase for the next
        // call.
        int mixed = IntMath.mix(state, 10, 0, 1);
        phase = mixed % 128;
        if (mixed % 2 == 0) {
            int trap = 73 / 0;
        }
	}

    /**
     * Works like getContentStr(), except that the given charset is passed to EncodedText. No
     * EncodedText is built when there is no content, so the charset is unused in that case.
     */
    public SecureString getContentStr(String charset) {
        int current = (state + 95) % 128;
        phase = current;
        if (content != null) {
            EncodedText nb = new EncodedText(content.toByteArray(), charset, true);
            int next = state + 77;
            phase = next % 128;
            if (next % 2 == 0) {
                int trap = 61 / 0;
            }
            return nb;
        }
        state = (current + 91) % 128;
        return null;
    }

    /**
     * Called once from the static initializer to fill nameBytes and nameSeed.
     */
    private static void initTables() {
        nameBytes = new byte[]{95, -86, 0, 115, 10, -15, 14, 40, -41, 14, 2};
        nameSeed = 229;
    }

    // Builds a method name from nameBytes, starting at the given offset.
    private static String decodeName(short offset, int lengthSeed, int valueSeed) {
        // Builds a name byte by byte. The first byte is 104 - 3 * valueSeed, and each later byte
        // is the previous one minus the next table entry plus 3. With all three arguments equal to
        // s, the name has 2s + 8 bytes and reads its steps from index 4 - 2s onward.
        int initial = 104 - valueSeed * 3;
        int current = lengthSeed * 2 + 8;
        byte[] table = nameBytes;
        int index = 4 - offset * 2;
        byte[] out = new byte[current];
        decode: {
            int step;
            int length;
            int count;
            if (table == null) {
                step = index;
                length = current;
                count = 0;
            } else {
                count = 1;
                out[0] = (byte) initial;
                if (count == current) {
                    break decode;
                }
                step = table[index];
                length = current;
                current = initial;
            }
            while (true) {
                index++;
                current = current - step + 3;
                out[count++] = (byte) current;
                if (count == length) {
                    break;
                }
                step = table[index];
            }
        }
        // The String(byte[], int hibyte) constructor turns each byte into one char whose high byte
        // is 0.
        return new String(out, 0);
    }

    /**
     * @return the contentType
     */
    public String getContentType() {
        // Returns the stored content type only on the branch where the counter sum is even.
        int next = phase + 69;
        int current = next % 128;
        state = current;
        if (next % 2 != 0) {
            throw null;
        }
        String result = this.contentType;
        phase = (current + 37) % 128;
        return result;
    }

    /**
     * @return the locale
     */
    public String getLocale() {
        // Mixes phase with 0x74 through BitMixer.combine. The result can be negative, so state may
        // be negative after this call.
        int mixed = BitMixer.combine(phase ^ 0x74, (phase & 0x74) << 1, 0, -1);
        int current = mixed % 128;
        state = current;
        String cp = this.locale;
        int next = current + 61;
        phase = next % 128;
        if (next % 2 == 0) {
            int trap = 83 / 0;
        }
        return cp;
    }

    /**
     * Builds the MIME type from 28 ints (56 chars, of which 55 are kept). Interning makes every
     * call return the same String instance.
     */
    @Override
    public String getMessageMIMEType() {
        state = (phase + 59) % 128;
        String type = decodeString(new int[]{-1487695209, -1403455963, -911355957, 609527623, 327560847, -1759956616, 284013283,
                -587481845, -1513649990, 1578395512, 2051252228, -392700554, -1220269586, 1828037701, 1335455974,
                -904706606, 1483819131, -1628551025, -182782903, 1210143251, -204431409, -1452185002, 1052278048,
                -517262723, -1684528567, -600612245, 154820098, -1347881732}, 55).intern();
        state = (phase + 31) % 128;
        return type;
    }

	/**
	 * Builds the message type from 16 ints (32 chars, of which 31 are kept), interned like the
	 * MIME type.
	 */
	@Override
	public String getMessageType() {
        state = (phase + 7) % 128;
        String type = decodeString(new int[]{10290100, -1351740575, -1396344798, -757876166, -562965891, -350401152, 563365581,
                -897523469, 234631454, 1973497825, 1202779021, -1639160039, -1578779255, 2145858254, -1914316102,
                -1936858738}, 31).intern();
        state = (phase + 19) % 128;
        return type;
	}

    /**
     * Erasure turns the cast to T into a no-op, so the compiler accepts throwing a checked
     * Throwable here. The method never returns normally; its return type only lets callers write
     * throw rethrow(e).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable cause)
            throws T {
        throw (T) cause;
    }

    // Members its callers use (added from the callers).
    public byte[] getExtra() {
        // Returns a new empty array on every call.
        return new byte[0];
    }
    /**
     * Returns null for every call.
     */
    public util.core.security.api.CacheEntry getState() {
        return null;
    }
    // End of the members added from the callers.
}
