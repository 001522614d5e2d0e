package fr.mivaro.idn.ui.pages.postactivation.settings;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.LiveValue;
import unnamed.PostActivationRepository;
import unnamed.RemoteConfigSource;
import unnamed.UpdateStatus;

public class SettingsViewModel extends BaseViewModel {
    /**
     * Repository for the settings page; it is not final and is not set by this class.
     */
    public PostActivationRepository repository;

    /** The remote configuration, which tells whether an update is offered. */
    public RemoteConfigSource configSource;

    /** Whether an update of the app is offered; nothing is known until a check answers. */
    public final LiveValue<UpdateStatus.Result> updateStatus = new LiveValue<>();

    public LiveValue<UpdateStatus.Result> getUpdateStatus() {
        return updateStatus;
    }

    /** The first name kept when the user was read, else the one of the registration form. */
    public String getFirstName() {
        return preferences.sharedPreferences.getString("USER_FIRST_NAME", accountRepository.registrationForm.identity.firstName);
    }

    public String getLastName() {
        return preferences.sharedPreferences.getString("USER_LAST_NAME", accountRepository.registrationForm.identity.lastName);
    }

    /** The user's e-mail address, named in a feedback mail's subject so that the answer reaches them. */
    public String getFeedbackAddress() {
        return accountRepository.registrationForm.email.email;
    }
}
