package util.sdk.core.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ProvisioningSession {

    void attach(util.a.y.nativebridge.NativeKey a0);

    void close();

    Object getOffset();

    byte getProtocolId();

    Object getSeed();

    boolean isReady();
}
