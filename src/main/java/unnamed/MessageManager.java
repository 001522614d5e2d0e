package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface MessageManager {

    unnamed.FetchMessageResult fetchMessage(String a0);

    void fetchMessage(int a0, unnamed.FetchMessageCallback a1);

    void onAcknowledged(util.sdk.oob.model.data.AcknowledgeInfo a0);

    void onError(util.http.ClientException a0);

    void onKey(util.network.http.model.Models.Cookie a0);

    unnamed.SendMessageResult onSendMessageResult(unnamed.SendMessageResult a0);

    void sendMessage(unnamed.ExtendedListener a0, unnamed.SendMessageCallback a1);
}
