package util.fingerprint;

import unnamed.ServiceConfig;

/** A fingerprint source whose data is also bound to the device's secure channel when enabled. */
public class SecureChannelConfig extends ServiceConfig {
    protected boolean enabled;

    public SecureChannelConfig(boolean flag, byte[] bytes, ServiceConfig.Type... types) {
        super(bytes, types);
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
