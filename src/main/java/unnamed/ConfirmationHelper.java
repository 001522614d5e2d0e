package unnamed;

/**
 * Sends the verification code of the chosen mode again: the request of the chosen mode is posted
 * again (POST proof/postOffice, or for the postman the booked visit, POST proof/postmanMeeting),
 * which sends a new code by SMS.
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
        ProofState proof = modeRepository.account.registrationForm.proof;
        if (proof.isRdv()) {
            return modeRepository.bookPostmanMeeting(proof.address, proof.dateMeeting);
        }
        return modeRepository.submitPostOffice();
    }
}
