package util.a.y.nativebridge;

import util.crypto.core.key.KeyName;

/**
 * Key names of the native key slots: ALIAS, which NativeKey writes to its alias slot, and DEFAULT,
 * the slot whose content EncryptedStore keeps encrypted.
 */
public final class ChannelParam extends KeyName {
    // The labels are hidden strings whose ciphertext is not in the tree. The codes and variants are
    // nowhere in the tree either: the values below only keep the two names apart
    // under KeyName.equals, which NativeKey.write relies on.
    public static final ChannelParam ALIAS = new ChannelParam("", 1, 0);
    public static final ChannelParam DEFAULT = new ChannelParam("", 2, 0);

    private ChannelParam(String label, int code, int variant) {
        super(label, code, variant);
    }
}
