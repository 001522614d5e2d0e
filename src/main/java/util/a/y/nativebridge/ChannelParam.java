package util.a.y.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public enum ChannelParam {
    ALIAS, DEFAULT;
}
