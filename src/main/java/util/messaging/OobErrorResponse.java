package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class OobErrorResponse implements unnamed.OobError {
    public Object userId;

    public OobErrorResponse(int a0, String a1, String a2, String a3, java.util.Map<String,String> a4) {}

    public OobErrorResponse(int a0, String a1, String a2, Object a3, Object a4) {}

    public int setMessageId(int a0) {
        return 0;
    }

    public static void validateRange(int a0) {
    }
}
