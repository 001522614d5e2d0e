package util.core.oob.message;

/**
 * An incoming message of a MIME type that no registered deserializer reads: its content bytes as
 * they came, with their MIME type. It has no envelope, so it carries no message id of its own.
 */
public class RawMessage implements unnamed.IncomingMessage {
    private final String contentType;
    private final byte[] content;

    public RawMessage(String contentType, byte[] content) {
        this.contentType = contentType;
        this.content = content;
    }

    public String getContentType() {
        return contentType;
    }

    public byte[] getContent() {
        return content;
    }

    @Override
    public String getMessageId() {
        return null;
    }
}
