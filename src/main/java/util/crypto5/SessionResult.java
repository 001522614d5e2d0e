package util.crypto5;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SessionResult {

    util.secure.core.api.KeyFormat getFormat();

    byte[] getKeyMaterial();

    String getMessageId();

    Object getParameter(String a0);

    String getProviderId();
}
