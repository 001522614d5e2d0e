package util.sdk.oob.transport;

import util.app.sdk.listener.FocusListener;
import util.app.sdk.listener.SelectionListener;
import util.http.ClientException;
import util.network.http.model.Models;
import util.network.http.model.Payload;
import util.sdk.oob.listeners.AcknowledgeListener;

/**
 * The message channel of a registered OOB client (the client id it is signed with given on each
 * call): fetching a message (a given one, or the next within a wait in seconds), acknowledging a
 * received message, sending a message's content, and setting or reading the client's notification
 * profiles; each synchronously or with a listener.
 */
public interface MessageChannel {
    Models.CookieResult fetchCookie(byte[] clientId, String messageId, int waitSeconds) throws ClientException;
    void fetch(byte[] clientId, String messageId, int waitSeconds, FocusListener listener);
    Models.Info getInfo(byte[] clientId, String messageId) throws ClientException;
    void acknowledgeAsync(byte[] clientId, String messageId, AcknowledgeListener listener);
    Models.Record getRecord(byte[] clientId, Payload content, String messageId, String providerId) throws ClientException;
    void sendPayload(byte[] clientId, Payload content, String messageId, String providerId, SelectionListener listener);
    Models.Info setNotificationProfiles(byte[] clientId, java.util.List<String> profiles) throws ClientException;
    void getNotificationProfiles(byte[] clientId, util.app.sdk.listener.PressListener listener);
}
