package fr.mivaro.idn.ui.pages.postactivation;

import unnamed.LoadingDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.NavBar;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthActivity;

import unnamed.AuthType;
import unnamed.NavigableActivity;

/**
 * Hosts the pages after activation (home, QR code of the identity, settings) above the navigation
 * bar, which shows the page it starts on.
 */
public class PostActivationActivity extends NavigableActivity implements NavBar.NavListener {
    public static final int DEFAULT_STATE = 0;

    public NavBar navBar;
    public PostActivationViewModel viewModel;
    private LoadingDialog loadingDialog;

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this);
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_activation_pairing);
        ButterKnife.bind(this);
        viewModel = new ViewModelProvider(this).get(PostActivationViewModel.class);
        new Thread(viewModel::loadUser).start();
        showStep(StepType.POST_ACTIVATION_HOME, savedInstanceState, null);

        StepType step = (StepType) getIntent().getSerializableExtra(ARG_INITIAL_FRAGMENT);
        if (step == StepType.POST_ACTIVATION_QR_CODE) {
            navBar.selectMyIdentity();
        } else if (step == StepType.POST_ACTIVATION_SETTINGS) {
            NavBar.selectSettings(navBar);
        } else {
            navBar.selectDiscover();
        }
        // Set after the first selection, which only highlights the page shown.
        navBar.setListener(this);
        handleAuthExtras(getIntent().getExtras());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleAuthExtras(intent.getExtras());
    }

    /**
     * A push announced an authentication request (extra AUTH, "QR" or classic): it is kept for two
     * minutes and the auth screen opens on it, with request code 500.
     */
    public void handleAuthExtras(Bundle extras) {
        if (extras == null || extras.getString("AUTH") == null) {
            return;
        }
        viewModel.authRequest.start("QR".equalsIgnoreCase(extras.getString("AUTH")) ? AuthType.QR_CODE : AuthType.CLASSIC);
        ((Vibrator) getSystemService(VIBRATOR_SERVICE)).vibrate(500L);
        startActivityForResult(new Intent(this, AuthActivity.class), 500);
    }

    /** Hides the navigation bar on the sub-pages, shows it on the tab pages. */
    public void applyNavBarLayout(boolean subPage) {
        navBar.setVisibility(subPage ? View.GONE : View.VISIBLE);
    }
}
