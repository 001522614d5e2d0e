/*
 * Builds parameters from a key array that must be 16 bytes, with a first argument of 1 or 2. The
 * key is cloned and passed to BaseParameters with a zero-filled array of the same length.
 * Rejection messages come from decodeString, which XORs a slice of a static char table. reset
 * defers to BaseParameters.reset.
 */
package util.provisioning;

public class GcmParameters extends BaseParameters implements util.provisioning.Linker {
    private static long decodeMask = 5637340089550687463L;
    private static int stateSeed = 1;
    private static int lastState = 0;
    private static char[] encodedChars = {};

    /**
     * super runs before the checks. The key bArr2 is cloned, so later changes by the caller do not
     * reach the stored copy. bArr is passed on as given.
     */
    public GcmParameters(int i, int i2, byte[] bArr, byte[] bArr2) {
        super(i, (byte) 1, bArr2.length, i2, -1, bArr, new byte[bArr2.length], (byte[]) bArr2.clone());
        // The first argument is checked before the key length, so a wrong first argument produces
        // the 41-char message whatever the key size.
        if (i == 1 || i == 2) {
            if (!(bArr2.length == 16)) {
                throw new IllegalArgumentException(decodeString(18, '\u5398', 41).intern());
            }
            return;
        }
        throw new IllegalArgumentException(decodeString(41, '\uaf78', 0).intern());
    }

    @Override
    public void reset() {
        int i = lastState;
        int i2 = i & 0x15;
        int i3 = (i ^ 0x15 | i2) << 1;
        int i4 = -((i | 0x15) & ~i2);
        int i5 = ((i3 | i4) << 1) - (i4 ^ i3);
        stateSeed = i5 % 128;
        boolean z = i5 % 2 != 0;
        super.reset();
        int i6 = stateSeed;
        int i7 = i6 & ~0x15 | ~i6 & 0x15;
        int i8 = -(-((i6 & 0x15) << 1));
        int i9 = (i7 & i8) + (i8 | i7);
        lastState = i9 % 128;
        if (i9 % 2 != 0) {
            try {
                int i10 = 47 / 0;
                return;
            } catch (Throwable e) {
                throw e;
            }
        }
    }

    // XORs the stored characters with the position-scaled mask and the given key
    private static String decodeString(int i, char c, int i2) {
        int i3 = stateSeed + 89;
        lastState = i3 % 128;
        boolean z = i3 % 2 != 0;
        char[] cArr = new char[i];
        for (int i4 = 0; i4 < i; i4++) {
            int i5 = stateSeed + 79;
            lastState = i5 % 128;
            int i6 = i5 % 2;
            // Each char is the table char at i2 + i4, XORed with the low 16 bits of i4 *
            // decodeMask and then with c. For i4 = 0 the mask term is 0, so the first char is just
            // the table char XOR c.
            cArr[i4] = (char) (encodedChars[i4 + i2] ^ (((long) i4) * decodeMask) ^ c);
        }
        return new String(cArr);
    }

    /**
     * Applies the same checks as the four-argument form, without the separate byte array.
     */
    public GcmParameters(int i, int i2, byte[] bArr) {
        super(i, (byte) 1, bArr.length, i2, -1, new byte[bArr.length], (byte[]) bArr.clone());
        if (i == 1 || i == 2) {
            if (!(bArr.length == 16)) {
                throw new IllegalArgumentException(decodeString(18, '\u5398', 41).intern());
            }
            return;
        }
        throw new IllegalArgumentException(decodeString(41, '\uaf78', 0).intern());
    }
}
