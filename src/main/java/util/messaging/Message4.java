package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class Message4 implements unnamed.UserMessageAttachment {

    public Message4(unnamed.SecureString a0, String a1, unnamed.BigValue a2, java.util.Map<String,String> a3) {}
}
