package util.client;

import util.client2.SessionManager;

/**
 * Supplies the SessionManager used as configuration.
 */
public interface ConfigSource {
    SessionManager getConfig();
}
