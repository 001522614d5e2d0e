/*
 * Loads the user profile behind a splash layout, using an access token taken from the launching
 * URI. ProfileLoadingPresenter reports back through these callbacks. Each failure shows its dialog
 * through runOnUiThread, so the callback also works when called from a background thread. Success
 * opens the screen named by location, and an authentication failure opens the error screen.
 */
package fr.mivaro.idn.ui;

import android.net.Uri;
import android.os.Bundle;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.dialog.DialogFactory;

import util.common.ProfileLoadingView;
import util.presenter.ProfileLoadingCallbacks;
import util.presenter.ProfileLoadingPresenter;

public class ProfileLoadingTransientActivity extends LoadingBaseActivity
        implements ProfileLoadingView, ProfileLoadingCallbacks {

    private ProfileLoadingPresenter presenter;

    public ProfileLoadingTransientActivity() {
        super(R.layout.activity_splash_2);
    }

    /**
     * Returns "" when the intent has no data URI; getQueryParameter returns null when the URI has
     * no access_token, so the presenter may receive either value.
     */
    private String readAccessToken() {
        Uri data = getIntent().getData();
        if (data == null)
            return "";
        return data.getQueryParameter("access_token");
    }

    @Override
    public void onNetworkError() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showNetworkError(ProfileLoadingTransientActivity.this);
            }
        });
    }

    @Override
    public void onLoadingFailed(final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showLoadingError(ProfileLoadingTransientActivity.this, message, ProfileLoadingTransientActivity.this);
            }
        });
    }

    @Override
    public void onTimeout() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showTimeoutError(ProfileLoadingTransientActivity.this);
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        presenter = new ProfileLoadingPresenter(this);
        String accessToken = readAccessToken();
        presenter.load(accessToken);
    }

    @Override
    public void onMaintenance() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showMaintenanceError(ProfileLoadingTransientActivity.this);
            }
        });
    }

    @Override
    public void onServerError(final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFactory.showServerError(ProfileLoadingTransientActivity.this, msg);
            }
        });
    }

    @Override
    public void openNextScreen(String location, String providerUuid) {
        Navigator.openWithParams(this, location, providerUuid);
    }

    @Override
    public void onAuthenticationFailed(int requestedStep, int detail) {
        // requestedStep and detail are not used; every authentication failure leads to the same
        // error screen.
        Navigator.openErrorScreen(this);
    }
}
