package util.messaging;

/**
 * The base of the SDK's outgoing messages (responses): each kind gives its own MIME type, message
 * type and meta information, and wipes its own secrets.
 * Written from its callers in util: only the members they use.
 */
public abstract class AbstractMessage {

    public abstract String getMessageMIMEType();

    public abstract String getMessageType();

    public abstract java.util.Map<String, String> getMeta();

    public abstract void wipe();
}
