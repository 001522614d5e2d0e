package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpExpiredError;
import fr.mivaro.idn.core.errors.SmsOtpInvalidError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.UnknownError;

/**
 * Re-pairing a device with a one-time code sent by SMS.
 */
public final class SmsOtpRepository extends ApiRepository {
    public final PairingRepository pairing;

    public SmsOtpRepository(IdentityApi2 api, AuthRepository auth, PairingRepository pairing) {
        super(api, auth);
        this.pairing = pairing;
    }

    /** Sends the first code, from the intro. */
    public final void requestOtp() throws ClientUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError, AppUpdateRequiredError {
        api.sendOtp(userId());
    }

    /** Sends a new code, from the input screen. */
    public final void requestCode() throws ClientUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError, AppUpdateRequiredError {
        api.sendOtp(userId());
    }

    /**
     * Checks the code; the answer carries the registration code of the device's new token.
     */
    public final PairingResponse verify(String otp) throws ClientUpdateRequiredError, SmsOtpInvalidError, SmsOtpExpiredError, MaintenanceError, NoInternetError, SessionExpiredError, TooManyFailedAttemptsError, UnknownError, AppUpdateRequiredError {
        PairingResponse response = api.repair(userId(), otp);
        pairing.pairingStore.pairingStep = PairingStep.REPAIRING;
        return response;
    }
}
