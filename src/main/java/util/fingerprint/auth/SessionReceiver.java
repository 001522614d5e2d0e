package util.fingerprint.auth;

/**
 * Written from its callers in util: only the members they use.
 */
public interface SessionReceiver {
}
