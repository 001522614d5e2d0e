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
}
