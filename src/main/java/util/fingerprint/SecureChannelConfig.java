package util.fingerprint;

import unnamed.ChannelConfig;

public class SecureChannelConfig extends ChannelConfig {
    protected boolean enabled;

    public SecureChannelConfig(boolean flag, byte[] bytes, ChannelConfig.Entry... entries) {
        super(bytes, entries);
        enabled = flag;
    }

    public boolean isEnabled() {
        return enabled;
    }

    // Members its callers use (added from the callers).
    public boolean isActive(unnamed.ServiceConfig.ActivationType a0) {
        return false;
    }
    // End of the members added from the callers.
}
