package util.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public class NativeHandle {

    public NativeHandle(util.nativebridge.OtpSigner a0) {}
}
