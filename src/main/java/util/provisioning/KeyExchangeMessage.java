package util.provisioning;

import unnamed.SensitiveBytes;

/**
 * The key material of a provisioning exchange: the identity key (with the wrapped key), and the
 * signed and ephemeral keys that unwrap it.
 */
public interface KeyExchangeMessage {

    SensitiveBytes getEphemeralKey();

    SensitiveBytes getIdentityKey();

    SensitiveBytes getSignedKey();
}
