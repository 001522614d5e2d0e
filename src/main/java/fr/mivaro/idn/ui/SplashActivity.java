/*
 * Startup screen. onCreate starts the app initializer and the device SDK, obtains the
 * SplashViewModel, and then runs two checks that can show dialogs: a warning when the device is
 * already paired, and a blocking message that closes the app when it was not installed from the
 * Play Store. Only when the device is not paired and the install came from the Play Store does it
 * wait one second. It then routes on a new background thread to activation, to home after a
 * session restore, or to login. The routing therefore calls Navigator from that thread.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.dialog.DialogFactory;

import util.errors.ErrorInfo;
import util.events.AppInitializer;
import util.helpers.FingerprintSupport;
import util.helpers.ProfileLoadingView;
import util.startup.StartupTask;
import util.viewmodel.SplashViewModel;

public class SplashActivity extends LoadingBaseActivity {

    private static final String TAG;

    static {
        TAG = SplashActivity.class.getSimpleName();
    }

    private AppInitializer appInitializer;
    private SplashViewModel authManager;

    {
        this.appInitializer = new AppInitializer();
    }

    public SplashActivity() {
        super(R.layout.activity_splash_3);
    }

    private void startBackgroundRouting() {
        new Thread(() -> routeToNextScreen()).start();
    }

    private void initSdk() {
        try {
            // Errors from device manager initialization are logged and swallowed, so startup
            // continues.
            appComponent.getInstance().getDeviceManager().initialize(this);
        } catch (Exception e) {
            Log.e(TAG, "onCreate: ", e);
        }
    }

    private boolean isInstalledFromPlayStore() {
        return FingerprintSupport.isInstalledFromPlayStore(this);
    }

    private boolean isActivationRequired() {
        // Returns true only when the stored activation state equals 4. When it is false, routing
        // opens activation before anything else is checked.
        return AppComponent.getInstance().getStorage().getPreferences().getActivationState() == 4;
    }

    private boolean isAlreadyPaired() {
        return appComponent.getInstance().getDeviceManager().isPaired();
    }

    private void routeToNextScreen() {
        // Order matters here: the activation state is checked first, then the stored session. If
        // the restore throws ErrorInfo, the flow falls back to login with the same flag used when
        // no session exists.
        if (!isActivationRequired()) {
            Navigator.openActivation(this);
        } else if (authManager.hasStoredSession()) {
            try {
                authManager.restoreSession();
                Navigator.openHome(this);
            } catch (ErrorInfo error) {
                Navigator.openLogin(this, true);
            }
        }
        else {
            Navigator.openLogin(this, true);
        }
    }

    private void checkInstallSource() {
        if (!isInstalledFromPlayStore()) {
            // The message blocks the screen, and its button closes the app instead of continuing.
            DialogFactory.showBlockingMessage(this, "Vous devez installer l'application depuis GooglePlay!", new ProfileLoadingView() {
                @Override
                public void onButtonClick(int i, int i1) {
                    Navigator.closeApp(SplashActivity.this);
                }
            });
        }
    }

    private void checkPairingState() {
        if (isAlreadyPaired()) {
            DialogFactory.showPairedDeviceWarning(this);
        }

    }

    private void scheduleDelayedStart() {
        // Handler() binds to the looper of the calling thread. Called from onCreate, that is the
        // main thread. After 1000 ms it spawns the routing thread.
        new Handler().postDelayed(() -> SplashActivity.this.startBackgroundRouting(), 1000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        appInitializer.start();
        initSdk();

        // Created before the delayed start is scheduled, so authManager is set before
        // routeToNextScreen reads it.
        authManager = new ViewModelProvider(this).get(SplashViewModel.class);

        checkPairingState();
        checkInstallSource();
        new StartupTask().execute();
        // Pairing is queried again here. When either check fails, no routing is scheduled and the
        // dialog shown above is the only way out.
        if (!isAlreadyPaired() && isInstalledFromPlayStore()) {
            scheduleDelayedStart();
        }
    }
}
