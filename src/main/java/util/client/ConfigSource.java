package util.client;

import util.sdk.oob.transport.ClientConfig;

/**
 * Supplies the OOB client session the requests of a manager go through.
 */
public interface ConfigSource {
    ClientConfig getConfig() throws com.gemalto.idp.mobile.oob.OobException;
}
