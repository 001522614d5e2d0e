package util.messaging;

/**
 * The base of the SDK's incoming messages (envelopes, results): each kind gives its own MIME type,
 * message type and meta information, and wipes its own secrets. Each carries the ids of its
 * message and of the provider that sent it.
 * Written from its callers in util: only the members they use.
 */
public abstract class Message2 implements unnamed.IncomingMessage {
    protected String messageId;
    protected String providerId;

    public String getMessageId() {
        return messageId;
    }

    public String getProviderId() {
        return providerId;
    }

    public abstract String getMessageMIMEType();

    public abstract String getMessageType();

    public abstract java.util.Map<String, String> getMeta();

    public abstract void wipe();
}
