package util.messaging;

/**
 * An error message sent back to the OOB server: its code, reason and description, the id of the
 * message it answers, the user it is sent for and extra meta data.
 */
public class OobErrorResponse extends AbstractIpmsMessage implements unnamed.OobError {
    /**
     * The MIME and message types of the error message: hidden strings of the SDK, blanked in this
     * tree like those of the other messages (README.md, "hidden strings in the SDK").
     */
    private static final String MIME_TYPE = "";
    private static final String MESSAGE_TYPE = "";

    public String userId;
    private final int code;
    private final String reason;
    private final String description;
    private final java.util.Map<String, String> meta;

    public OobErrorResponse(int a0, String a1, String a2, String a3, java.util.Map<String,String> a4) {
        this.code = a0;
        this.reason = a1;
        this.description = a2;
        this.messageId = a3;
        this.meta = a4;
    }

    @Override
    public void setMessageId(String a0) {
        this.messageId = a0;
    }

    @Override
    public String getMessageMIMEType() {
        return MIME_TYPE;
    }

    @Override
    public String getMessageType() {
        return MESSAGE_TYPE;
    }

    /** An error message holds no secret: there is nothing to wipe. */
    @Override
    public void wipe() {
    }

    public static void validateRange(int a0) {
    }
}
