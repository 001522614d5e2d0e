package util.viewmodel;

import androidx.lifecycle.ViewModel;

import fr.mivaro.idn.main.AppComponent;

import unnamed.AccountRepository;
import unnamed.AuthRepository;
import unnamed.SessionStore;
import unnamed.SplashDataSource;

import util.errors.ErrorInfo;

/**
 * Line A's splash state: whether a session is stored, and its restore, which loads the user
 * through the current line's splash data source.
 */
public class SplashViewModel extends ViewModel {

    /** True when the device keeps the token of a signed-in user. */
    public boolean hasStoredSession() {
        AuthRepository auth = AppComponent.getInstance().getAppComponent().get(AuthRepository.class);
        AppComponent.getInstance().getAppComponent().get(SessionStore.class)
                .restore(AppComponent.getInstance().getAppComponent().get(AccountRepository.class), auth);
        return auth.authStore.authToken != null;
    }

    /** Loads the signed-in user from the backend; any failure, or no user, is an ErrorInfo. */
    public void restoreSession() throws ErrorInfo {
        try {
            if (AppComponent.getInstance().getAppComponent().get(SplashDataSource.class).load() == null) {
                throw new ErrorInfo("No stored session");
            }
        } catch (ErrorInfo e) {
            throw e;
        } catch (Exception e) {
            throw new ErrorInfo(e);
        }
    }
}
