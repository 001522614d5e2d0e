package util.sdk.security.status;

import com.gemalto.idp.mobile.core.IdpStorageException;
import com.gemalto.idp.mobile.core.devicefingerprint.DeviceFingerprintException;
import com.gemalto.idp.mobile.core.passwordmanager.PasswordManagerException;

import util.codec.ErrorMessages;

/**
 * Checks a status code returned by the native library: 0 passes, any other code raises the
 * SDK exception that ErrorMessages maps it to.
 */
public class StatusChecker {

    public static void check(int status) throws DeviceFingerprintException, PasswordManagerException, IdpStorageException {
        ErrorMessages.raise(status);
    }
}
