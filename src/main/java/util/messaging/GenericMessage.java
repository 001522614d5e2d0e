package util.messaging;

/**
 * An outgoing message of any content: its content bytes and their MIME type, sent for the user it
 * was made for. With no serializer for its MIME type, its content goes out as it is.
 */
public class GenericMessage extends AbstractIpmsMessage implements unnamed.GenericOutgoingMessage, unnamed.ContentMessage {
    /** The message type of a generic message: a hidden string of the SDK, blanked in this tree. */
    private static final String MESSAGE_TYPE = "";

    public String userId;
    private final String mimeType;
    private final unnamed.BigValue content;

    public GenericMessage(String mimeType, unnamed.BigValue content) {
        this.mimeType = mimeType;
        this.content = content;
    }

    @Override
    public unnamed.BigValue getContent() {
        return content;
    }

    @Override
    public String getMessageMIMEType() {
        return mimeType;
    }

    @Override
    public String getMessageType() {
        return MESSAGE_TYPE;
    }

    @Override
    public void wipe() {
        content.wipe();
    }
}
