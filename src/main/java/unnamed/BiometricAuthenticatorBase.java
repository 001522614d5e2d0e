package unnamed;

import android.os.CancellationSignal;

/**
 * Authenticates the user through the system's biometric prompt; the handler receives the outcome.
 */
public abstract class BiometricAuthenticatorBase {

    public abstract void authenticateUser(Identifiable identifiable, String title, String subtitle, String description,
                                          String negativeButtonText, CancellationSignal cancellationSignal,
                                          AuthCallbackHandler callback);
}
