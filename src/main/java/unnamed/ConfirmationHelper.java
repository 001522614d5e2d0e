package unnamed;

/**
 * Sends the verification code of the chosen post office mode again: the post office request is
 * posted again (POST proof/postOffice), which sends a new code by SMS.
 */
public final class ConfirmationHelper {
    public final ModeRepository modeRepository;

    public ConfirmationHelper(ModeRepository modeRepository) {
        this.modeRepository = modeRepository;
    }

    public ProofState confirm() throws fr.mivaro.idn.core.errors.ClientUpdateRequiredError,
            fr.mivaro.idn.core.errors.AppUpdateRequiredError, fr.mivaro.idn.core.errors.MaintenanceError,
            fr.mivaro.idn.core.errors.NoInternetError, fr.mivaro.idn.core.errors.SessionExpiredError,
            fr.mivaro.idn.core.errors.UnknownError {
        return modeRepository.submitPostOffice();
    }
}
