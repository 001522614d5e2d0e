/*
 * Greets the user after onboarding with a title built from the app's identity, formatted by
 * NameFormatter and inserted into congratulations_page_title. The lets-go button records a click
 * and goes home, finishing this screen.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;

import util.o8.CongratulationsTracker;

public class OnboardingCongratulationsActivity extends SimpleBaseActivity {
    @BindView(R.id.pageTitle)
    TextView pageTitle;

    private CongratulationsTracker tracker = new CongratulationsTracker();

    @OnClick(R.id.letsGoButton)
    public void onClickLetsGoButton() {
        tracker.trackLetsGoClick();
        navigateToHome();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_onboarding_congratulations);
        ButterKnife.bind(this);

        tracker.trackScreenView();

        String displayName = NameFormatter.formatName(AppComponent.getInstance().getIdentity());
        pageTitle.setText(getString(R.string.congratulations_page_title, displayName));
    }

    /**
     * Finishing after opening home removes this screen from the back stack, so back from home
     * won't return here.
     */
    public void navigateToHome() {
        Navigator.openHome(this, true);
        finish();
    }
}
