package util.a.y.nativebridge;

import util.crypto.core.key.KeyName;

/**
 * Key names of the native key slots: ALIAS, which NativeKey writes to its alias slot, and DEFAULT,
 * the slot whose content EncryptedStore keeps encrypted.
 */
public final class ChannelParam extends KeyName {
    // Slot label table; its ciphertext is blanked in the tree (as NativeKey's), so labels decode to nothing.
    private static final char[] alphabet = {};
    private static final int shift = 286;

    // The codes and variants are nowhere in the tree: the values below only keep the two names apart
    // under KeyName.equals, which NativeKey.write relies on.
    public static final ChannelParam ALIAS = new ChannelParam(decodeLabel(""), 1, 0);
    public static final ChannelParam DEFAULT = new ChannelParam(decodeLabel(""), 2, 0);

    private ChannelParam(String label, int code, int variant) {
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
