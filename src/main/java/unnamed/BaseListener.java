package unnamed;

/**
 * An out-of-band message: its identifier, the provider it belongs to, its type and MIME type, and
 * the wiping of what it holds.
 */
public interface BaseListener {

    String getMessageId();

    String getProviderId();

    String getMessageType();

    String getMessageMIMEType();

    void wipe();
}
