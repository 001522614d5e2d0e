package util.otp.sdk.session;

/**
 * Written from its callers in util: only the members they use.
 */
public class SessionState {

    public static void clear() {
    }
}
