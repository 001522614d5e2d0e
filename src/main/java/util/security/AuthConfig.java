package util.security;

import fr.mivaro.idn.BuildConfig;

/**
 * The partner account's OAuth settings of line A: the implicit flow's authorize page, whose
 * redirect (exampleidn://authorize) brings the access token back to the app. The page is under
 * the backend's base URL (BuildConfig.apiBaseUrl()).
 */
public class AuthConfig {
    public static final AuthConfig DEFAULT = new AuthConfig("v2/authorize", "YOUR_CLIENT_ID", "exampleidn://authorize");

    public final String authorizeUrl;
    public final String clientId;
    public final String redirectUri;

    public AuthConfig(String authorizeUrl, String clientId, String redirectUri) {
        this.authorizeUrl = authorizeUrl;
        this.clientId = clientId;
        this.redirectUri = redirectUri;
    }

    /** The login page that asks for the account's password again and returns a token. */
    public String loginUrl(String state) {
        return BuildConfig.apiBaseUrl() + authorizeUrl + "?client_id=" + clientId + "&prompt=login&redirect_uri=" + redirectUri
                + "&response_type=token&state=" + state;
    }
}
