package util.sdk.oob.transport;

/**
 * An OOB client session: its channel for registering and unregistering, and the message channel
 * of its registered clients.
 */
public interface ClientConfig extends util.sdk.core.session.SessionManager {

    MessageChannel getSession();
}
