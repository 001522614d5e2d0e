package util.sdk.oob.transport;

/**
 * Written from its callers in util: only the members they use.
 */
public interface ClientConfig extends util.sdk.core.session.SessionManager {

    Object getSession();
}
