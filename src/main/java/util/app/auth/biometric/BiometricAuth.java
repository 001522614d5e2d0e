package util.app.auth.biometric;

/**
 * Written from its callers in util: only the members they use.
 */
public class BiometricAuth {

    public void authenticate(unnamed.Identifiable a0, Object a1, String a2, String a3, String a4, String a5, android.os.CancellationSignal a6, unnamed.AuthCallbackHandler a7) {
    }

    public void canAuthenticate(Object a0, int a1) {
    }

    public static util.app.auth.biometric.BiometricAuth getInstance() {
        return null;
    }

    public void runOnMainThread(Runnable a0) {
    }
}
