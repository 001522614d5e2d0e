package util.fingerprint.auth;

/**
 * The native callback that reads a response back (ResponseCallback).
 * Written from its callers in util: only the members they use.
 */
public interface SessionReceiver extends util.idpjna.CallbackBridge.ReadLibrary.ReadCallback {
}
