package util.config;

import util.security.AuthConfig;

/**
 * The settings of the environment the app signs in to, as the v3 screens read them.
 */
public class AppConfig extends AuthConfig {

    public AppConfig(AuthConfig authConfig) {
        super(authConfig.authorizeUrl, authConfig.clientId, authConfig.redirectUri);
    }
}
