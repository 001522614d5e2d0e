package util.app.core.callbacks;

/**
 * Written from its callers in util: only the members they use.
 */
public interface AuthModeCallback {

    unnamed.Token createAuthMode(String a0, byte[] a1);

    void onAuthFailure(com.gemalto.idp.mobile.core.IdpException a0);

    void onAuthModeReady(unnamed.Token a0, java.util.Map<String, String> a1);
}
