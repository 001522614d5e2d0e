/*
 * Holds protocol version 3 channel settings along with a random 16-byte salt and the transformed
 * password bytes. The constructor exports the key from password and runs cPassword's bytes through
 * KeyedByteTransform. It then passes its temporary copies to Codec.applyKeyMask and, when
 * autoClean is set, calls wipe on both inputs. Only after that does it check version, mode and tag
 * length. Getters hand out the stored fields, and clear passes the salt and encrypted arrays to
 * Codec.applyKeyMask. decodeText builds error messages by shifting, rotating and optionally
 * reversing characters.
 */
package util.provisioning;

import unnamed.ArrayCopier;
import unnamed.BigValue;
import unnamed.BitMath;
import unnamed.PinData;
import unnamed.ProvisioningProtocol;

import util.auth.request.NativeKey;
import util.codec.Codec;
import util.crypto6.SecureRandomSource;
import util.fingerprint.transform.KeyedByteTransform;

/**
 * Channel parameters together with a random salt and the value encrypted under it.
 */
public final class SealedKey
{
    private static int stateA = 1;
    private static int stateB = 0;
    private final byte version;
    private final int mode;
    private final int tagLength;
    private final int protocol;
    private final int dataLength;
    private byte[] salt;
    private byte[] encrypted;

    private static int stateKey = 113;

    /**
     * Protocol is checked before any key work. Version, mode and tagLength are checked only after
     * the transform and cleanup, so a rejected version still consumes the inputs and, with
     * autoClean, calls wipe on them. Accepted values are version 2, mode 255 and tagLength 0 to
     * 255 inclusive.
     */
    public SealedKey(byte version, int mode, int tagLength, int protocol, PinData password, BigValue cPassword, boolean autoClean)
    {
        salt = new byte[0];
        encrypted = new byte[0];

        Codec.requireAllNonNull(password);
        Codec.requireAllNonNull(cPassword);
        Codec.requireAllNonNull(protocol);

        if (protocol != ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion()) {
            throw new IllegalArgumentException(decodeText(7, 213, 13, "", true).intern());
        }

        SecureRandomSource prand = new SecureRandomSource();
        // password must be a NativeKey, or the cast throws ClassCastException. Its exported key
        // becomes bytes via toString and the platform default charset.
        byte[] key = ((NativeKey) password).exportKey().toString().getBytes();
        byte[] decrypted = cPassword.toByteArray();
        try {
            // fresh 16-byte salt for each instance
            salt = new SecureRandomSource().nextBytes(16);
            encrypted = new KeyedByteTransform(salt, prand, protocol, cPassword.length()).transform(decrypted, key);
        } finally {
            // This finally block runs even if the transform throws, so key and decrypted always
            // reach Codec.applyKeyMask.
            Codec.applyKeyMask(key);
            Codec.applyKeyMask(decrypted);
            if (autoClean) {
                cPassword.wipe();
                password.wipe();
            }
        }
        if (version != 2) {
            throw new IllegalArgumentException(decodeText(15, 210, 23, "", true).intern());
        }
        if (mode != 255) {
            throw new IllegalArgumentException(decodeText(7, 213, 13, "", true).intern());
        }
        if (tagLength < 0 || tagLength > 255) {
            throw new IllegalArgumentException(decodeText(7, 213, 13, "", true).intern());
        }
        this.version = version;
        this.mode = mode;
        this.tagLength = tagLength;
        this.protocol = protocol;
        this.dataLength = cPassword.length();
    }

    /**
     * clear changes salt and encrypted in place. getSalt and getEncrypted return these same
     * arrays, so callers already holding them see the change.
     */
    public void clear()
    {
        int i = BitMath.combine(stateA, 31, 1, 0, 1);
        stateB = i % 128;
        int i1 = i % 2;
        Codec.applyKeyMask(salt);
        Codec.applyKeyMask(encrypted);
        int i2 = stateA;
        int i3 = i2 & 0x75;
        int i4 = i3 + (i2 ^ 0x75 | i3);
        stateB = i4 % 128;
        if (i4 % 2 == 0) {
            return;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public int getTagLength()
    {
        int i = stateB;
        int i2 = ((i ^ 0x65 | i & 0x65) << 1) - ~-(i & ~0x65 | ~i & 0x65) - 1;
        stateA = i2 % 128;
        int i3 = i2 % 2;
        int i4 = this.tagLength;
        int i5 = i & 0x2b;
        int i6 = -(-(i ^ 0x2b | i5));
        int i7 = (i5 & i6) + (i6 | i5);
        stateA = i7 % 128;
        if (i7 % 2 == 0) {
            try {
                int i8 = 9 / 0;
                return i4;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i4;
    }

    // Shifts each character, optionally rotates through ArrayCopier and optionally reverses the result
    private static String decodeText(int d, int e, int len, String text, boolean flag)
    {
        char[] cTxt;
        if (text != null) {
            int i = stateA + 19;
            stateB = i % 128;
            int i1 = i % 2;
            cTxt = text.toCharArray();
        } else {
            cTxt = null;
        }
        char[] cEncrypted = new char[len];
        // Each char is shifted by e - stateKey, so e = 213 and stateKey = 113 give +100, wrapping
        // modulo 65536. text must hold at least len chars.
        for (int i2 = 0; i2 < len; i2++) {
            cEncrypted[i2] = (char) (cTxt[i2] + e);
            cEncrypted[i2] = (char) (cEncrypted[i2] - stateKey);
        }
        if (d > 0) {
            char[] rotated = new char[len];
            ArrayCopier.copy(cEncrypted, 0, rotated, 0, len, len, d,
                    rotated, 0, cEncrypted, d, rotated, d, cEncrypted, 0);
        }
        char[] tmp;
        if (!flag) {
            tmp = cEncrypted;
        } else {
            int i4 = stateA + 49;
            stateB = i4 % 128;
            int i5 = i4 % 2;
            tmp = new char[len];
            int i6 = 0;
            while (i6 < len) {
                int i7 = stateB + 11;
                stateA = i7 % 128;
                if (i7 % 2 == 0) {
                    tmp[i6] = cEncrypted[len % i6 % 1];
                    i6 += 70;
                    continue;
                }
                // With flag set, position i6 takes cEncrypted[len - i6 - 1], so for len 3 the
                // order 0,1,2 becomes 2,1,0.
                tmp[i6] = cEncrypted[len - i6 - 1];
                i6++;
            }
        }
        return new String(tmp);
    }

    public int getMode()
    {
        int i = stateA;
        int i2 = i & 0xf;
        int i3 = ((i | 0xf) & ~i2) + (i2 << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2 != 0 ? 0 : 1;
        int i5 = this.mode;
        if (i4 == 0) {
            try {
                int i6 = 44 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return i5;
    }

    public int getDataLength() {
        int i = stateA;
        int i2 = (i ^ 5) + ((i & 5) << 1);
        stateB = i2 % 128;
        if (i2 % 2 == 0) {
            return this.dataLength;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Returns the stored array itself, not a copy.
     */
    public byte[] getEncrypted()
    {
        int i = BitMath.blend(stateA, 43, -1, 0, -1);
        stateB = i % 128;
        if (i % 2 == 0) {
            return this.encrypted;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    public byte getVersion() {
        int i = stateB + 41 - 1;
        int i2 = ((i | 0xffffffff) << 1) - ~i;
        stateA = i2 % 128;
        if (i2 % 2 != 0) {
            return this.version;
        }
        try {
            throw null;
        } catch (Throwable e) {
            throw e;
        }
    }

    /**
     * Like getEncrypted, this returns the stored salt array itself.
     */
    public byte[] getSalt() {
        int i = stateA;
        int i2 = ((i | 0x6a) << 1) - (i ^ 0x6a);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        byte[] sa = this.salt;
        int i5 = i & 0x2b;
        int i6 = i ^ 0x2b | i5;
        int i7 = ((i5 | i6) << 1) - (i6 ^ i5);
        stateB = i7 % 128;
        int i8 = i7 % 2;
        return sa;
    }

}
