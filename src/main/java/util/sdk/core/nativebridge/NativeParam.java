package util.sdk.core.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public enum NativeParam {
    FLAGS_PARAM, KEY_PARAM, LENGTH_PARAM;
}
