package util.provisioning;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ProvisioningRequest {

    void acquireLock();

    util.codec.EncodedText getAlias();

    String getAppVersion();

    String getBuild();

    Object getClientType();

    Object getDeviceId();

    java.util.List<unnamed.SecureString> getEntries();

    android.os.Handler getHandler();

    Object getLanguage();

    String getLocale();

    Object getLocation();

    Object getNetworkType();

    Object getOsType();

    java.util.List<android.util.Pair<String, unnamed.SecureString>> getPairs();

    Object getPrivateKey();

    Object getProtocolType();

    Object getPublicKey();

    Object getScreenSize();

    Object getTimezone();

    int getVersion();

    boolean isFirstLaunch();

    boolean isRooted();
}
