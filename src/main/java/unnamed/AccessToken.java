/*
 * Holds an OAuth2 token's lifetime in seconds and its user id, and answers expiry questions by
 * measuring that lifetime from when this object was created.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.Date;

public abstract class AccessToken {
    @SerializedName("expires_in")
    public int expiresIn;
    /**
     * Set when the object is constructed, not from any server time, so both checks count expiresIn
     * from here.
     */
    private final Date creationDate = new Date();
    public final GrantType type;
    @SerializedName("user_id")
    public String userId;

    public enum GrantType {
        OAUTH2
    }

    public AccessToken(GrantType grantType) {
        this.type = grantType;
    }

    // True when less than five minutes of validity remain.
    public final boolean isAboutToExpire() {
        Date creationDate = this.creationDate;
        int i = this.expiresIn;
        Date date = new Date();
        // Multiplying by 1000L keeps the arithmetic in long; with expiresIn 3600 this turns true
        // once 3300 seconds have passed.
        return i * 1000L + creationDate.getTime() - date.getTime() < 300000L;
    }

    public final boolean isExpired() {
        // Expiry is creation time plus expiresIn seconds.
        Calendar expiry = Calendar.getInstance();
        expiry.setTime(this.creationDate);
        expiry.add(Calendar.SECOND, this.expiresIn);
        // after() is strict, so at the exact expiry instant the token still counts as valid.
        return new Date().after(expiry.getTime());
    }
}
