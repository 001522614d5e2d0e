package util.client2;

import java.util.List;

import util.app.sdk.listener.ResultListener;
import util.app.sdk.listener.StateListener;
import util.client.core.pinning.auth.Credentials;
import util.http.ClientException;
import util.network.http.model.Headers;
import util.network.http.model.Models;

/**
 * The OOB client's channel to its server (HttpTransport): registering a user (with the user id,
 * the proof of the given kind and the notification profiles) and unregistering a client, each
 * synchronously or with a listener, optionally with extra headers.
 */
public interface Channel {
    Models.BytesResponse register(Credentials credentials, byte[] userId, byte[] proof, List<String> profiles) throws ClientException;
    Models.BytesResponse register(Credentials credentials, byte[] userId, byte[] proof, List<String> profiles, Headers headers) throws ClientException;
    void registerAsync(Credentials credentials, byte[] userId, byte[] proof, List<String> profiles, StateListener listener);
    void registerAsync(Credentials credentials, byte[] userId, byte[] proof, List<String> profiles, StateListener listener, Headers headers);
    Models.Info unregister(byte[] clientId) throws ClientException;
    Models.Info unregister(byte[] clientId, Headers headers) throws ClientException;
    void unregister(byte[] clientId, ResultListener listener);
    void unregister(byte[] clientId, ResultListener listener, Headers headers);
    /** Hands the client id the native core reports (its removal policy) to the server: the client is unregistered. */
    void handle(byte[] clientId) throws ClientException;
}
