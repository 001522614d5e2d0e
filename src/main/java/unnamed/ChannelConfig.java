package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class ChannelConfig {

    public ChannelConfig(byte[] a0, Object[] a1) {}

    public ChannelConfig() {}

    public interface Entry {
    }
}
