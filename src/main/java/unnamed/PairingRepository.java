package unnamed;

import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.TooManyFailedAttemptsError;
import fr.mivaro.idn.core.errors.UnknownError;

/**
 * The pairing of this device: the activation code received by letter, then the pairing and the
 * activation of the device's token.
 */
public final class PairingRepository extends ApiRepository {
    public final PairingStore pairingStore = new PairingStore();
    public final ActivationRepository activation;

    public PairingRepository(IdentityApi2 api, AuthRepository auth, ActivationRepository activation) {
        super(api, auth);
        this.activation = activation;
    }

    /** Checks the code of the letter and keeps it for the pairing. */
    public final ActivationCode verifyActivationCode(String code) throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError, ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        ActivationCode activationCode = api.openSession(userId(), code);
        if (pairingStore.pairingState == null) {
            pairingStore.pairingState = new PairingState();
        }
        pairingStore.pairingState.activationCode = activationCode;
        return activationCode;
    }

    /** Sends a new letter. */
    public final void sendActivationCode() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.sendActivationCode(userId());
    }

    /** Pairs the device with the activation code; the answer carries the token's registration code. */
    public final PairingResponse pair() throws ActivationCodeInvalidError, ActivationCodeExpiredError, TooManyFailedAttemptsError, ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        return api.pair(userId(), pairingStore.pairingState.activationCode.getValue());
    }

    /** Activates the identity once the device's token holds its secret code. */
    public final void activate(String tokenId) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.activate(userId(), tokenId);
        activation.activationStore.preferences.sharedPreferences.edit().putBoolean("USER_IS_PAIRED_AND_ACTIVATED_ON_THIS_DEVICE", true).apply();
        pairingStore.pairingState = null;
    }
}
