/*
 * Provides protocol version 3 channels in two setups. withKey stores an AuthFailure2 and no
 * SealedKey. create and the public constructor build a version 2 SealedKey from mode, tag length
 * and password material. createChannel wraps the stored SealedKey in a ParamsProvider, and wipe
 * clears it when present.
 */
package util.provisioning;

import unnamed.BigValue;
import unnamed.PinData;
import unnamed.ProvisioningProtocol;

import util.auth.error.AuthFailure2;

public class SpecBuilder extends ChannelProvider
{
    private AuthFailure2 key;

    private static int stateA = 0;
    private static int stateB = 1;
    private SealedKey params;

    /**
     * Used only by withKey, and leaves params null.
     */
    private SpecBuilder(int version) {
        super(version);
    }

    /**
     * A builder made here has params null, so getParams returns null for it.
     */
    public static SpecBuilder withKey(AuthFailure2 key) {
        SpecBuilder builder = new SpecBuilder(ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion());
        builder.key = key;
        int i = stateA;
        int i2 = ((i | 0x65) << 1) - (i ^ 0x65);
        stateB = i2 % 128;
        int i3 = i2 % 2;
        return builder;
    }

    public SealedKey getParams() {
        int i = stateA;
        int i2 = ((i | 0x5e) << 1) - (i ^ 0x5e);
        int i3 = ~i2 + ((i2 & ~0) << 1);
        stateB = i3 % 128;
        int i4 = i3 % 2 == 0 ? 0 : 1;
        SealedKey sealedKey = this.params;
        if (i4 == 0) {
            try {
                int i5 = 81 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return sealedKey;
    }

    public AuthFailure2 getKey() {
        int i = stateA;
        int i2 = (i ^ 7) + ((i & 7) << 1);
        stateB = i2 % 128;
        AuthFailure2 pinManager;
        if (i2 % 2 != 0) {
            pinManager = this.key;
        } else {
            pinManager = this.key;
            try {
                int i3 = 86 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        return pinManager;
    }

    /**
     * The version byte is fixed at 2, the only value SealedKey accepts. protocol goes both to the
     * superclass and to SealedKey, which rejects anything but protocol version 3.
     */
    public SpecBuilder(int mode, int tagLength, int protocol, PinData password, BigValue cPassword, boolean autoClean) {
        super(protocol);
        this.params = new SealedKey((byte) 2, mode, tagLength, protocol, password, cPassword, autoClean);
    }

    /**
     * Fixes protocol to version 3, so the protocol check in SealedKey passes. mode must still be
     * 255 and tagLength 0 to 255.
     */
    public static final SpecBuilder create(int mode, int tagLength, PinData password, BigValue cPassword, boolean autoClean) {
        SpecBuilder builder = new SpecBuilder(mode, tagLength, ProvisioningProtocol.PROVISIONING_PROTOCOL_V3.getVersion(), password, cPassword, autoClean);
        int i = stateA;
        int i2 = i & 0x7b;
        int i3 = i2 + (i ^ 0x7b | i2);
        stateB = i3 % 128;
        int i4 = i3 % 2;
        return builder;
    }

    /**
     * Each call makes a new ParamsProvider over the same SealedKey, so every channel shares its
     * salt and encrypted arrays.
     */
    @Override // util.provisioning.ChannelProvider
    public Channel createChannel(String str) {
        ParamsProvider rec = new ParamsProvider(getParams());
        int i = stateB + 122 - 1;
        stateA = i % 128;
        int i2 = i % 2;
        return rec;
    }

    /**
     * Skips clear when params is null, as for builders made by withKey. Because clear changes the
     * shared arrays in place, channels created earlier see the change.
     */
    @Override // util.provisioning.ChannelProvider
    public void wipe() {
        int i = stateA;
        int i2 = i & 7;
        int i3 = -(-(i | 7));
        int i4 = (i2 ^ i3) + ((i3 & i2) << 1);
        stateB = i4 % 128;
        if (i4 % 2 != 0) {
            if (this.params != null) {
                this.params.clear();
            }
        } else {
            if (this.params != null) {
                this.params.clear();
            }
            try {
                int i5 = 0 / 0;
            } catch (Throwable e) {
                throw e;
            }
        }
        int i6 = stateB + 78 - 1;
        stateA = i6 % 128;
        if (i6 % 2 != 0) {
            try {
                int i7 = 16 / 0;
                return;
            } catch (Throwable e2) {
                throw e2;
            }
        }
    }
}
