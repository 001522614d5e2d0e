package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public class SendMessageCallback {

    public SendMessageCallback() {}

    public unnamed.SendMessageResult onSendMessageResult(unnamed.SendMessageResult a0) {
        return null;
    }
}
