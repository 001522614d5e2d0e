package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MessageManager {

    unnamed.FetchMessageResult fetchMessage(String a0);

    void fetchMessage(int a0, unnamed.FetchMessageCallback a1);

    default void onAcknowledged(util.sdk.oob.model.data.AcknowledgeInfo a0) {
    }

    default void onError(util.http.ClientException a0) {
    }

    default void onKey(util.network.http.model.Models.Cookie a0) {
    }

    default unnamed.SendMessageResult onSendMessageResult(unnamed.SendMessageResult a0) {
        return null;
    }

    void sendMessage(unnamed.ExtendedListener a0, unnamed.SendMessageCallback a1);
}
