package util.messaging;

/**
 * Written from its callers in util: only the members they use.
 */
public class ProviderMessage implements unnamed.UserToProviderMessage {
    public String userId;

    public ProviderMessage(String a0, java.util.Date a1, unnamed.SecureString a2, String a3, String a4, String a5, String a6, String a7, unnamed.BigValue a8, unnamed.UserMessageAttachment[] a9, java.util.Map<String,String> a10) {}
}
