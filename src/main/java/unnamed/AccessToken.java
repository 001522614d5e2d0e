package unnamed;

import java.util.Date;

/**
 * expiresIn is in seconds, counted from the moment this object is created, not when the token was
 * issued.
 */
public abstract class AccessToken {
    @JsonField("expires_in")
    public int expiresIn;
    private final TimestampDate creationDate = new TimestampDate();
    public final GrantType type;
    @JsonField("user_id")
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
        // Example: expiresIn 3600 gives 3,600,000 ms; once under 300,000 ms (five minutes) remain,
        // this returns true.
        return i * 1000L + creationDate.getTime() - date.getTime() < 300000L;
    }

    public final boolean isExpired() {
        // Calendar field 13 is SECOND, so expiry is creation time plus expiresIn seconds.
        return new Date().after(PushSettings.addToDate(this.creationDate, 13, this.expiresIn));
    }
}
