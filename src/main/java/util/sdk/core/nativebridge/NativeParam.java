package util.sdk.core.nativebridge;

import util.crypto.core.key.KeyName;

/**
 * Key names of the provisioning slots that ProvisioningHandler stores into the native key:
 * the protocol key, its flags and its length.
 */
public final class NativeParam extends KeyName {
    // Slot label table; its ciphertext is blanked in the tree (as NativeKey's), so labels decode to nothing.
    private static final char[] alphabet = {};
    private static final int shift = 286;

    // The codes and variants are nowhere in the tree: the values below only keep the three names
    // apart under KeyName.equals.
    public static final NativeParam KEY_PARAM = new NativeParam(decodeLabel(""), 1, 0);
    public static final NativeParam FLAGS_PARAM = new NativeParam(decodeLabel(""), 2, 0);
    public static final NativeParam LENGTH_PARAM = new NativeParam(decodeLabel(""), 3, 0);

    private NativeParam(String label, int code, int variant) {
        super(label, code, variant);
    }

    // Table decoder of the same form as NativeKey's: characters read back to front through the table.
    private static String decodeLabel(String encoded) {
        char[] chars = encoded.toCharArray();
        int length = chars.length;
        char[] result = new char[length];
        for (int i = 0; i < length; i++) {
            result[i] = (char) (alphabet[chars[length - 1 - i]] - shift);
        }
        return new String(result);
    }
}
