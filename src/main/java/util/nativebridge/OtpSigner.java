package util.nativebridge;

/**
 * Written from its callers in util: only the members they use.
 */
public class OtpSigner {

    public OtpSigner(Object a0, Object a1, Object a2, Object a3, Object a4, Object a5, Object a6, Object a7, byte a8) {}

    public Object getHandle() {
        return null;
    }
}
