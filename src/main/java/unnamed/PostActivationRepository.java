package unnamed;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;

import android.content.SharedPreferences;

/**
 * What the pages after activation show of the user (name, QR code identifier) and whether the
 * identity is active on this device.
 */
public final class PostActivationRepository extends ApiRepository {
    public final SharedPreferences preferences;
    public final AccountRepository account;
    public final ActivationRepository activation;

    public PostActivationRepository(IdentityApi2 api, AuthRepository auth, AccountRepository account, ActivationRepository activation) {
        super(api, auth);
        this.account = account;
        this.activation = activation;
        this.preferences = account.preferences.sharedPreferences;
    }

    public final boolean isActivated() {
        return activation.activationStore.isActivated();
    }

    /**
     * Reads the user and keeps the names the settings show.
     */
    public final RegistrationForm getUser() throws ClientUpdateRequiredError, AppUpdateRequiredError, MaintenanceError, NoInternetError, SessionExpiredError, UnknownError {
        RegistrationForm form = api.getUser(userId());
        account.registrationForm = form;
        preferences.edit()
                .putString("USER_FIRST_NAME", form.identity.firstName)
                .putString("USER_LAST_NAME", form.identity.lastName)
                .apply();
        return form;
    }
}
