package util.fingerprint.auth;

/**
 * The native callback that hands a request over (RequestCallback).
 * Written from its callers in util: only the members they use.
 */
public interface SessionCallback extends util.idpjna.CallbackBridge.TransferLibrary.TransferCallback {
}
