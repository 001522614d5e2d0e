/*
 * Holds an OAuth2 access token and refresh token that Gson fills from the access_token and
 * refresh_token JSON keys, with the base token tagged with the OAUTH2 grant type.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class AuthToken extends AccessToken {
    @SerializedName("access_token")
    public String accessToken;
    @SerializedName("refresh_token")
    public String refreshToken;

    public AuthToken() {
        super(GrantType.OAUTH2);
    }

    @Override
    public final String toString() {
        // Prints both token values as they are between single quotes, and a null field appears as
        // the text null.
        StringBuilder sb = new StringBuilder("OAuth2Token{accessToken='");
        sb.append(accessToken);
        sb.append('\'');
        sb.append(", refreshToken='");
        sb.append(refreshToken);
        sb.append("'}");
        return sb.toString();
    }
}
