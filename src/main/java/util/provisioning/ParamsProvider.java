/*
 * Wraps a SealedKey, which the constructor passes to Codec.requireAllNonNull before storing it.
 * Each getResponse call builds a fresh EaxParameters from that key's stored values.
 */
package util.provisioning;

import util.codec.Codec;

public class ParamsProvider implements Channel
{
    private static int counter = 1;
    private static int lastState;
    private SealedKey params = null;

    public ParamsProvider(SealedKey params) {
        Codec.requireAllNonNull(params);
        this.params = params;
    }

    @Override
    public BaseParameters getResponse()
    {
        // Data length fills the keyLength slot, mode the nonceLength slot and tag length the
        // macLength slot. EaxParameters therefore checks data length against the encrypted array's
        // size.
        EaxParameters eax = new EaxParameters(params.getVersion(), params.getDataLength(),
                params.getMode(), params.getTagLength(), params.getSalt(), params.getEncrypted());

        int i = counter;
        int i2 = i & 0x23;
        int i3 = i2 - ~(i ^ 0x23 | i2) - 1;
        lastState = i3 % 128;
        int i4 = i3 % 2;
        return eax;
    }
}
