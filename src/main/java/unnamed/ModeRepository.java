package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;

import fr.mivaro.idn.core.entities.PostOffice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * The identity verification mode and its proof: online by registered e-mail (AR24), at a post
 * office, or with the postman at home.
 */
public final class ModeRepository extends ApiRepository {
    public final AccountRepository account;

    public ModeRepository(IdentityApi2 api, AuthRepository auth, AccountRepository account) {
        super(api, auth);
        this.account = account;
    }

    public final VerificationConfig getVerificationModes() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        return api.getVerificationConfig(userId());
    }

    public final ProofState getProof() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        ProofState proof = api.getProofState(userId());
        account.registrationForm.proof = proof;
        return proof;
    }

    /** Chooses the mode; the proof starts not initialised. */
    public final ProofState submitProof(VerificationMode mode) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.submitProof(userId(), mode);
        return getProof();
    }

    /** Drops the chosen mode, to change or cancel it. */
    public final ProofState deleteProof() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.deleteProof(userId());
        return getProof();
    }

    public final List<PostOffice> getOfficeList() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        return api.getPostOffices();
    }

    public final ProofState submitPostOffice() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.selectPostOffice(userId());
        return getProof();
    }

    public final List<AddressEntry> searchAddresses(String query) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        return api.getAddresses(query);
    }

    public final ArrayList<Calendar> getCalendar(String zipCode) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        return api.getCalendar(zipCode);
    }

    public final ProofState bookPostmanMeeting(Address address, Date date) throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        ProofState meeting = new ProofState();
        meeting.address = address;
        meeting.dateMeeting = date;
        api.updateProofState(userId(), meeting);
        return getProof();
    }

    public final ProofState cancelPostmanMeeting() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.cancelPrestation(userId());
        return getProof();
    }

    public final ProofState sendEidasMail() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        api.sendEidasMail(userId());
        return getProof();
    }
}
