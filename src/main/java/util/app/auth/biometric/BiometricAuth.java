package util.app.auth.biometric;

/**
 * Written from its callers in util: only the members they use.
 */
public class BiometricAuth {
    private static BiometricAuth instance;

    public void authenticate(unnamed.Identifiable a0, Object a1, String a2, String a3, String a4, String a5, android.os.CancellationSignal a6, unnamed.AuthCallbackHandler a7) {
    }

    public void canAuthenticate(Object a0, int a1) {
    }

    public static synchronized util.app.auth.biometric.BiometricAuth getInstance() {
        if (instance == null) {
            instance = new BiometricAuth();
        }
        return instance;
    }

    public void runOnMainThread(Runnable a0) {
        new android.os.Handler(android.os.Looper.getMainLooper()).post(a0);
    }
}
