/*
 * Builds a device fingerprint token from a key policy, and can give it out or check it as a 3-byte
 * flag-and-checksum payload. The first constructor collects the software, custom and hardware
 * fingerprint data through initFromSource. The second parses the policy from a flag byte and can
 * check the stored two-byte checksum against the collected data. buildChecksum caches that
 * checksum in _checksum, which runChecks reuses and clearData masks. Error messages come from
 * decode, which rebuilds text from the static tables that are filled when the class loads.
 */
package util.fingerprint;

import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Arrays;

import unnamed.KeySpec;

import util.bytes.ByteBlockCodec;
import util.codec.Codec;
import util.device.ids.DeviceFingerprint;
import util.auth.error.SecurityHub;

public class FingerprintToken extends DeviceFingerprint implements util.sdk.internal.provider.FingerprintProvider {

    /**
     * Lazily filled by buildChecksum and reused afterwards, so it reflects the data present at its
     * first call.
     */
    private byte[] _checksum = null;
    private KeySpec _keyPolicy;

    public FingerprintToken(final KeySpec keySpec) throws DeviceFingerprintException {
        if (keySpec == null) {
            throw new IllegalArgumentException(decode((byte) 18, -69, (short) 51, 16597034, 1835575099).intern());
        }

        this._keyPolicy = keySpec;
        try {
            // An IOException from collection is rethrown as DeviceFingerprintException code 3100.
            initFromSource();
        } catch (IOException e) {
            throw new DeviceFingerprintException(3100, e,
                    decode((byte) -45, -55, (short) -51, 16597056, 1835575104).intern());
        }
    }

    private void initFromSource() throws IOException {
        // Guarded so that repeated calls keep the first collected data instead of collecting
        // again.
        if (this.data == null) {
            this.provider = this._keyPolicy.serviceConfig;
            if (provider instanceof SecureChannelConfig) {
                if (((SecureChannelConfig) this.provider).isEnabled()) {
                    // The return value is discarded here; this call only runs when the
                    // secure-channel config is enabled, or in strict mode for any other provider.
                    this.collector.getData();
                }
            } else {
                if (SecurityHub.isStrictMode()) {
                    this.collector.getData();
                }
            }
            this.collectSoftware();
            this.collectCustom();
            this.collectHardware();
            // The data is read only after all three collect steps have run.
            this.data = this.collector.getData();
        }
    }

    public FingerprintToken(final byte[] key, final byte[] auth, boolean checkKey) {
        try {
            // The auth layout matches runChecks: byte 0 holds the policy flags and bytes 1 and 2
            // hold the checksum.
            if (auth.length != 3) {
                throw new IllegalArgumentException(decode((byte) 46, -74, (short) -9, 16597092, 1835575121).intern());
            }

            // check keypolicy
            this._keyPolicy = KeyPolicyUtil.parsePolicy(key, auth[0]);

            try {
                initFromSource();
            } catch (IOException e) {
                throw new DeviceFingerprintException(3100, e,
                        decode((byte) -45, -55, (short) -51, 16597056, 1835575104).intern());
            }

            // check signature if key is enabled
            if (_keyPolicy.exportable) {
                // The trailing two auth bytes must equal the checksum of freshly collected data,
                // otherwise code 3101; the check is skipped when checkKey is false or the policy
                // is not exportable.
                if (checkKey && !Arrays.equals(Codec.copyRange(auth, 1, 3), this.buildChecksum())) {
                    throw new DeviceFingerprintException(3101,
                            decode((byte) 57, -61, (short) -83, 16597109, 1835575107).intern());
                }
            }
        } catch (Throwable t) {
            // Any throwable, checked ones included, leaves the constructor unchanged and
            // undeclared.
            throw rethrow(t);
        }
    }

    // calculate and cache checksum. length is 2.
    private byte[] buildChecksum() {
        if(_checksum == null) {
            // A non-exportable policy always yields two zero bytes, so its payload carries no
            // data-derived value.
            if (!this._keyPolicy.exportable) {
                _checksum = new byte[2];
            } else {
                this._checksum = ByteBlockCodec.unpackBytes(data, 2);
            }
        }

        return this._checksum;
    }

    public byte[] runChecks() {
        byte[] payload = new byte[3];
        payload[0] = KeyPolicyUtil.toFlagByte(this._keyPolicy);
        byte[] checksum = this.buildChecksum();
        // Fills payload bytes 1 and 2, giving the same 3-byte layout that the checking constructor
        // parses.
        System.arraycopy(checksum, 0, payload, 1, 2);
        return payload;
    }

    @Override
    public void clearData() {
        super.clearData();
        // Masks the cached checksum after the superclass clears its own data.
        Codec.applyKeyMask(this._checksum);
    }

    // tables and helpers for decoding the encoded strings of this class

    private static short[] shortTable;
    private static int tableSize2;
    /**
     * This null initializer runs before the static block because it appears earlier in the text;
     * moving the block above it would leave keyBytes null.
     */
    private static byte[] keyBytes = null;
    private static void initTables3() {
        keyBytes = new byte[] { 76, 72, -64, -99,
                -10, 15, -14, -40, 41, -14, -2,
                -8, -31, 30, -5, -12, 2, -10 };
        tableSize2 = 192;
    }


    private static byte[] dataBytes = new byte[] { -33, -78, -30, 41, 118,
            -34, 29, -117, -28, -32, -33, -20, -71, 30, -117, -31, -24, -73,
            -73, -23, -76, -16, 113, -13, 97, -54, -78, 8, 9, 87, 4, 96, 17,
            96, 93, 9, 3, -56, -101, 4, 92, 83, -11, 5, -54, -78, 15, 96,
            -57, -107, 91, -70, -94, 95, 93, 3, 14, -5, -29, 44, -32, 48,
            -32, 107, -98, -24, 70, -52, 56, -122, -96, -32, -38, -36, 62,
            39, 125, 23, -48, -24, -110, -113, 33, -114, 26, -121, 26, 19,
            -113, -115, -46, -43, -114, 22, 29, 123, -117, -48, -40, 21, 23,
            -123, 37, -124, 111, 0, 0, 0, 0 };;

    private static int charBase = -1835575034;
    private static int offset = 92;
    private static int indexBase = -16597034;

    private static String unscramble(int pos, short s, byte mask) {
        // The starting table position moves back 7 entries for each step of pos, and the output
        // length is s*3+8 bytes.
        int j = 11 - pos * 7;
        int stringLength = s * 3 + 8;
        int adjust = mask * 12 + 104;

        byte[] table = keyBytes;
        byte[] bResult = new byte[stringLength];

        int base = 0;
        if(table == null) {
            table = keyBytes;
            base = j;
            j++;
            adjust = adjust + base + 3;
        }

        // each byte is the previous one plus the next table entry plus 3
        bResult[0] = (byte)adjust;
        // A running sum, so every byte depends on all earlier table entries; the (byte) cast wraps
        // any overflow.
        for(int i = 1; i < stringLength; i++ ) {
            base = table[j];
            j++;
            adjust= adjust + base + 3;
            bResult[i] = (byte)adjust;
        }

        // With a high byte of 0, each byte becomes one char in the range 0 to 255 without charset
        // decoding.
        return new String(bResult, 0);
    }

    private static String decode(byte xorKey, int lengthOffset, short valueShift, int index, int firstChar) {
        try {
            StringBuilder stringBuilder = new StringBuilder();

            // The length is stored as an offset from the static offset field.
            int stringLength = lengthOffset + offset;
            // a length of -1 means the real length is stored in the table
            boolean lengthFromTable = stringLength == -1;

            if (lengthFromTable) {
                byte[] dataBytes = FingerprintToken.dataBytes;
                if (dataBytes != null) {
                    // The index argument and indexBase cancel out to a position inside dataBytes.
                    stringLength = (byte) (dataBytes[indexBase + index] + offset);
                } else {
                    stringLength = (short) (shortTable[indexBase + index] + offset);
                }
            }

            if (stringLength > 0) {

                // characters are read backwards through the table
                int pos = index + stringLength - 2 + indexBase + (lengthFromTable ? 1 : 0);

                // The first character is carried in the arguments rather than the table.
                char currentChar = (char) (firstChar + charBase);
                stringBuilder.append(currentChar);

                for (int i = 1; i < stringLength; i++) {

                    byte[] dataBytes = FingerprintToken.dataBytes;
                    int composedChar;
                    if (dataBytes != null) {
                        composedChar = (byte) (dataBytes[pos] + valueShift);
                    } else {
                        short s2 = shortTable[pos];
                        composedChar = (short) (s2 + valueShift);
                    }
                    pos--;

                    int xor = composedChar ^ xorKey;
                    // Each character is the previous one plus the shifted table value XORed with
                    // xorKey, so a mistake early on changes every later character.
                    currentChar += xor;
                    stringBuilder.append(currentChar);

                }
            }

            // the builder's text is fetched through reflection
            String result = null;
            {
                try {
                    Class<?> objectClass = Object.class;
                    byte end = 0;
                    // The method name is rebuilt by unscramble, and it is looked up on Object with
                    // no parameters.
                    String methodName = unscramble(end, end, (byte) (end + 1));
                    Class[] noParamsClassArr = null;
                    Method method = objectClass.getMethod(methodName, noParamsClassArr);
                    Object[] noParamsObject = null;
                    result = (String) method.invoke(stringBuilder, noParamsObject);
                } catch (Throwable e) {
                    // An exception thrown inside the invoked method is unwrapped, so callers see
                    // the original cause.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    } else {
                        throw e;
                    }
                }
            }

            return result;
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Generics are erased, so this cast is unchecked at run time. The RuntimeException return
        // type lets callers write "throw rethrow(t)" so the compiler treats that path as ending.
        throw (T) thrown;
    }

    static {
        // This runs at class initialization, before any constructor can call decode.
        initTables3();
    }

}
