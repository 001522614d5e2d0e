package com.gemalto.idp.mobile.otp.provisioning;

/**
 * Base of the SDK's provisioning configurations (its obfuscated name is kept: callers name it so):
 * the version of the provisioning protocol they speak.
 */
public abstract class a {
    /** The protocol version. */
    protected final int ˋ;

    protected a(int version) {
        this.ˋ = version;
    }
}
