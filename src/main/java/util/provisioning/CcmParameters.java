/*
 * Holds parameters for the protocol version 5 exchange and rejects combinations of version, MAC
 * size and key length that the constructor does not accept. All parameters go to BaseParameters
 * together with a new zero-filled 8-byte array. Each rejection message is rebuilt at run time by
 * decodeString from static tables, which the static initializer fills, starting with initTable.
 * The text collected in a StringBuilder becomes a String through an Object method looked up by
 * reflection, whose name decodeMethodName assembles from the same table.
 */
package util.provisioning;

import java.util.Map;

import unnamed.ProvisioningProtocol;

public class CcmParameters extends BaseParameters
{
    private static int len;
    private static byte[] arr = null;
    private static short[] buffer;
    private static int index;
    private static int offset;
    private static byte[] result;
    private static int value;
    private static int key;
    private static int xor;

    static {
        initTable();
        index = 0;
        offset = 1;
        result = new byte[]{};
        value = -943516587;
        key = 110;
        xor = 366423619;
    }

    /**
     * Version 1 needs a 16-byte encKey and a mac of 16. Version 2 accepts mac 20 or 32 with a
     * 32-byte encKey, mac 64 with a 64-byte encKey, or mac 250 with a 256-byte encKey. Any other
     * version passes without checks.
     */
    public CcmParameters(byte version, int mac, int otp, int keyLen, int saltLen, byte[] key, byte[] оts,
                         byte[] salt, byte[] encKey, byte[] haash, byte[] ставки, Map<String, String> playmap, int execCode)
    {
        super(ProvisioningProtocol.PROVISIONING_PROTOCOL_V5.getVersion(), version, mac, otp, keyLen, saltLen, new byte[8], key,
                оts, salt, encKey, haash, ставки, playmap, execCode);
        boolean z = false;
        if (version != 1) {
            if (version == 2) {
                // The test marks every pair outside the table. For example, version 2 with mac 32
                // and a 48-byte encKey matches no pair, so z becomes true and the constructor
                // throws.
                if (!(((mac == 20 && encKey.length == 32) || ((mac == 32 && encKey.length == 32) || (mac == 64 && encKey.length == 64))) || (mac == 250 && encKey.length == 256))) {
                    z = true;
                }
                if (z) {
                    throw new IllegalArgumentException(decodeString((byte) 0, -92, (short) 89, -366423619, 943516660).intern());
                }
            }
        } else {
            // Key length is checked before mac. Every throw here builds the same message from the
            // same arguments.
            if (!(encKey.length == 16)) {
                throw new IllegalArgumentException(decodeString((byte) 0, -92, (short) 89, -366423619, 943516660).intern());
            } else if (!(mac == 16)) {
                throw new IllegalArgumentException(decodeString((byte) 0, -92, (short) 89, -366423619, 943516660).intern());
            }
        }
    }

    // Builds the text from the stored table, then turns it into a String through a reflectively looked-up method
    private static String decodeString(byte b, int i, short s, int i1, int i2) {
        try {
            StringBuilder builder = new StringBuilder();
            // The length i4 starts as the argument i plus the static key. Only when that sum is -1
            // is the length read from the table at position xor + i1 and added to key.
            int i3 = key;
            int i4 = i + i3;
            int i5;
            if (i4 == -1) {
                i5 = 1;
            } else {
                i5 = 0;
            }
            if (i5 != 0) {
                byte[] bs = result;
                int i6;
                if (bs != null) {
                    i4 = (byte) (bs[xor + i1] + i3);
                    i6 = index + 7;
                } else {
                    i4 = (short) (buffer[xor + i1] + i3);
                    i6 = index + 111;
                }
                offset = i6 % 128;
                int i7 = i6 % 2;
            }
            // A length of zero or less leaves the builder empty.
            if (i4 > 0) {
                int i6 = index + 69;
                int i7 = i6 % 128;
                offset = i7;
                int i8;
                int i9;
                adjust: {
                    if (i6 % 2 == 0) {
                        i8 = (i1 % i4 + 2) / xor;
                        if (i5 == 0) {
                            i9 = 0;
                            break adjust;
                        }
                    } else {
                        i8 = i1 + i4 - 2 + xor;
                        if (i5 == 0) {
                            i9 = 0;
                            break adjust;
                        }
                    }
                    i7 += 99;
                    index = i7 % 128;
                    int i10 = i7 % 2;
                    i9 = 1;
                }
                int i10 = i8 + i9;
                // The first character is i2 + value. Each later one adds (table entry + s) XOR b
                // to the running char, which wraps modulo 65536. The table is walked backwards
                // from index i10.
                char c = (char) (i2 + value);
                builder.append(c);
                for (int i11 = 1; i11 < i4; i11++) {
                    byte[] bs = result;
                    int i12;
                    short s1;
                    if (bs != null) {
                        i12 = i10 - 1;
                        s1 = (byte) (bs[i10] + s);
                    } else {
                        short[] ss = buffer;
                        i12 = i10 - 1;
                        s1 = (short) (ss[i10] + s);
                    }
                    c += s1 ^ b;
                    i10 = i12;
                    builder.append(c);
                }
            }
            // The builder is converted by calling, with no arguments, the public Object method
            // named by decodeMethodName. The cause of a reflective failure is unwrapped, so the
            // caller sees the invoked method's own exception.
            try {
                Class<Object> c = Object.class;
                byte b1 = (byte) arr[0];
                byte b2 = (byte) b1;
                return (String) c.getMethod(decodeMethodName(b1, b2, (byte) b2), null).invoke(builder, null);
            } catch (Throwable e) {
                Throwable cause = e.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            // rethrow lets any Throwable, checked or not, leave decodeString without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    /**
     * Runs first in the static initializer, so arr and len are set before the rest of the static
     * state.
     */
    private static void initTable() {
        arr = new byte[]{};
        len = 248;
    }

    /**
     * Builds b*4+8 bytes, so b = 0 gives 8. The first byte is 116 - s2*3, and each next byte adds
     * the table byte read from index s*3+4 onward, plus 2. String(byte[], 0) uses 0 as the high
     * byte, so each byte becomes one char.
     */
    private static String decodeMethodName(short s, byte b, short s2) {
        byte[] bArr = arr;
        int i3 = (b * 4) + 8;
        int i4 = 116 - (s2 * 3);
        int i5 = (s * 3) + 4;
        byte[] bArr2 = new byte[i3];
        int i7 = -1;
        int i6 = i3 - 1;
        if (bArr == null) {
            int i8;
            i6 = i8 = i6;
            int i9 = i5;
            i9++;
            i4 = i5 + i8 + 2;
            i5 = i9;
        }
        while (true) {
            i7++;
            bArr2[i7] = (byte) i4;
            if (i7 == i6) {
                return new String(bArr2, 0);
            }
            byte b1 = bArr[i5];
            i5++;
            i4 = i4 + b1 + 2;
        }
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable propagates unchanged. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
