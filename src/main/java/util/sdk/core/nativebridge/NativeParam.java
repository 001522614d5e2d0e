package util.sdk.core.nativebridge;

import util.crypto.core.key.KeyName;

/**
 * Key names of the provisioning slots that ProvisioningHandler stores into the native key:
 * the protocol key, its flags and its length.
 */
public final class NativeParam extends KeyName {
    // The labels are hidden strings whose ciphertext is not in the tree. The codes and variants are
    // nowhere in the tree either: the values below only keep the three names
    // apart under KeyName.equals.
    public static final NativeParam KEY_PARAM = new NativeParam("", 1, 0);
    public static final NativeParam FLAGS_PARAM = new NativeParam("", 2, 0);
    public static final NativeParam LENGTH_PARAM = new NativeParam("", 3, 0);

    private NativeParam(String label, int code, int variant) {
        super(label, code, variant);
    }
}
