package util.messaging;

/**
 * An error message sent back to the OOB server: its code, reason and description, the id of the
 * message it answers and extra meta data.
 */
public class OobErrorResponse implements unnamed.OobError {
    public Object userId;
    private final int code;
    private final String reason;
    private final String description;
    private String messageId;
    private final java.util.Map<String, String> meta;

    public OobErrorResponse(int a0, String a1, String a2, String a3, java.util.Map<String,String> a4) {
        this.code = a0;
        this.reason = a1;
        this.description = a2;
        this.messageId = a3;
        this.meta = a4;
    }

    public void setMessageId(String a0) {
        this.messageId = a0;
    }

    public static void validateRange(int a0) {
    }
}
