package fr.mivaro.idn.ui.pages.splash;

import fr.mivaro.idn.ui.utils.BaseViewModel;

import unnamed.EventLiveData;
import unnamed.Response;
import unnamed.SessionStore;
import unnamed.SplashDataSource;

/**
 * Holds the splash screen state; the session and data source are public fields and are not set
 * here.
 */
public class SplashViewModel extends BaseViewModel {

    public SessionStore session;
    public SplashDataSource dataSource;
    /**
     * Created once per view model and never reassigned, so observers can subscribe to it for its
     * whole lifetime.
     */
    public final EventLiveData<Response> events = new EventLiveData<>();

}
