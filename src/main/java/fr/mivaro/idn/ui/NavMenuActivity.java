/*
 * Menu screen that logs an analytics event for each action and then closes itself, opens a web
 * page through Navigator, or starts the security sub-screen. Views and click handlers are attached
 * by ButterKnife.bind in onCreate. finish is overridden so that closing through back or the close
 * button plays the slide-out-right animation.
 */
package fr.mivaro.idn.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;

import util.analytics.NavMenuAnalytics;

public class NavMenuActivity extends AppCompatActivity {

    /**
     * One tracker is created per activity instance, together with the activity.
     */
    private NavMenuAnalytics analyticsTracker = new NavMenuAnalytics();

    @BindView(R.id.appVersion)
    TextView appVersionView;

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish so that this exit animation replaces the default one. The 0
        // means the screen underneath gets no enter animation.
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // The event is logged before super, because the call below closes the screen.
        analyticsTracker.trackClose();
        super.onBackPressed();
    }

    @OnClick(R.id.closeButton)
    void onClickCloseButton(View view) {
        // Switching on the id lets the close button and the logo share this handler, since the
        // binding routes both here. Each logs its own event, and then both close the screen.
        switch (view.getId()) {
            case R.id.closeButton:
                analyticsTracker.trackClose();
                break;
            case R.id.logo:
                analyticsTracker.trackLogoClick();
                break;
        }
        finish();
    }

    @OnClick(R.id.docaposteLogo)
    void onClickDocaposteLogo() {
        analyticsTracker.trackBrandLogoClick();
        Navigator.openUrl(this, "https://www.group.example/marqueur");
    }

    @OnClick(R.id.helpItem)
    void onClickHelpItem() {
        analyticsTracker.trackHelpClick();
        Navigator.openUrl(this, "https://app.example/besoin-d-aide");
    }

    @OnClick(R.id.tosLink)
    void onClickLink(View view) {
        // The three legal links share this handler. The id selects which event is logged and which
        // page opens, and an id outside the three does nothing.
        switch (view.getId()) {
            case R.id.tosLink:
                analyticsTracker.trackTermsOfServiceClick();
                Navigator.openUrl(this, "https://app.example/cgu");
                break;
            case R.id.dpfcLink:
                analyticsTracker.trackDpfcClick();
                Navigator.openUrl(this, "https://app.example/charte-informatique-liberte");
                break;
            case R.id.legalNoticesLink:
                analyticsTracker.trackLegalNoticesClick();
                Navigator.openUrl(this, "https://app.example/mentions-legales");
                break;
        }
    }

    @OnClick(R.id.securityItem)
    void onClickSecurityItem() {
        analyticsTracker.trackSecurityClick();
        // The new screen slides in from the right while this one stays still, which matches the
        // slide-out-right used when that screen finishes.
        startActivity(new Intent(this, NavMenuSecurityActivity.class));
        overridePendingTransition(R.anim.slide_in_right, R.anim.noop);
    }

    @Override
    @SuppressLint("SetTextI18n")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_menu);
        // Must follow setContentView, because binding looks up the ids in the inflated layout and
        // throws if any is missing.
        ButterKnife.bind(this);
        analyticsTracker.trackScreenView();
        appVersionView.setText("Version 2.3.3");
    }

}
