package unnamed;

/**
 * The out-of-band message manager of a client: fetches the messages waiting for it and sends its own.
 */
public interface MessageManager {

    unnamed.FetchMessageResult fetchMessage(String messageId);

    void fetchMessage(int timeout, unnamed.FetchMessageCallback callback);

    void sendMessage(unnamed.ExtendedListener message, unnamed.SendMessageCallback callback);
}
