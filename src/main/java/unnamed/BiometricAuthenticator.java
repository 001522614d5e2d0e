/*
 * Deprecated abstract contract for biometric authentication that takes a crypto object, a
 * cancellation signal and a listener.
 */
package unnamed;

import android.os.CancellationSignal;

@Deprecated
public abstract class BiometricAuthenticator {
  
  /**
   * Authenticates the user via biometrics.
   */
  public abstract void authenticateUser(
      Identifiable cryptoObject,
      CancellationSignal cancellationSignal,
      OpenCloseListener listener);
}
