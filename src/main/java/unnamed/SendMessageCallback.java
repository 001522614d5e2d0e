package unnamed;

/**
 * Receives the result of an asynchronous message send.
 */
public interface SendMessageCallback {
    void onSendMessageResult(unnamed.SendMessageResult result);
}
