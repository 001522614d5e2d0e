package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MessageSource {

    String getMessageId();

    String getProviderId();

    void wipe();
}
