/*
 * Runs the splash data load and turns its outcome into one Response event for the screen: success
 * when load() returns normally, otherwise a response matching the error type caught. Errors of the
 * last group are logged before being posted as a generic error.
 */
package fr.mivaro.idn.ui.pages.splash;

import fr.mivaro.idn.core.errors.AppUpdateRequiredError;
import fr.mivaro.idn.core.errors.ClientUpdateRequiredError;
import fr.mivaro.idn.core.errors.MaintenanceError;
import fr.mivaro.idn.core.errors.NoInternetError;
import fr.mivaro.idn.core.errors.SessionExpiredError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.Logger3;
import unnamed.Response;
import unnamed.SessionStore;
import unnamed.SingleLiveEvent;
import unnamed.SplashDataSource;

/**
 * Holds the splash screen state: it loads the session and the user, then tells the screen to
 * route.
 */
public class SplashViewModel extends BaseViewModel {

    public SessionStore session;
    /**
     * Does the actual loading; it must be set before load() runs.
     */
    public SplashDataSource dataSource;
    /**
     * The only channel back to the screen; every branch of load() posts one Response into it.
     */
    public final SingleLiveEvent<Response> events = new SingleLiveEvent<>();

    /** Runs off the main thread. */
    public final void load() {
        try {
            dataSource.load();
            events.post(Response.success());
        } catch (NoInternetError e) {
            events.post(Response.noInternet());
        } catch (SessionExpiredError e) {
            events.post(Response.sessionExpired());
        } catch (ClientUpdateRequiredError e) {
            events.post(Response.clientUpdateRequired());
        } catch (AppUpdateRequiredError e) {
            events.post(Response.appUpdateRequired());
        } catch (MaintenanceError | UnknownError | RuntimeException e) {
            Logger3.log(e);
            events.post(Response.error(e));
        }
    }
}
