package unnamed;

/** The second factor of the sign-in in progress: the code that was accepted and its id. */
public final class TwoFactorSession {
    public String code;
    public String id2FA;

    public void update(String code, String id2FA) {
        this.code = code;
        this.id2FA = id2FA;
    }
}
