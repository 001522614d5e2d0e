package util.sdk.oob.listeners;

/**
 * Receives the server's answer to a message acknowledgement, or the error that stopped it.
 */
public interface AcknowledgeListener {
    void onAcknowledged(util.network.http.model.Models.Info info);

    void onError(util.http.ClientException error);
}
