package util.client;

import util.bitset.SessionManager;

/**
 * Supplies the SessionManager used as configuration.
 */
public interface ConfigSource {
    SessionManager getConfig();
}
