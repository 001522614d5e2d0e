/*
 * Security settings screen. It logs a screen view, lets the user start the forgot-security-code
 * flow, and closes with a slide-out-right animation. Leaving through back or the back button logs
 * the same back event either way.
 */
package fr.mivaro.idn.ui;

import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.views.DrawableHelper;

import util.analytics.NavMenuSecurityAnalytics;
import util.common.FlowType;

public class NavMenuSecurityActivity extends AppCompatActivity {

    private NavMenuSecurityAnalytics analyticsTracker = new NavMenuSecurityAnalytics();

    @BindView(R.id.secretCodeItem)
    Button secretCodeItem;

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, R.anim.slide_out_right);
    }

    @Override
    public void onBackPressed() {
        // Back logs the same event as the back button, so both ways of leaving are counted alike.
        analyticsTracker.trackBack();
        super.onBackPressed();
    }

    @OnClick(R.id.backButton)
    void onClickBackButton() {
        analyticsTracker.trackBack();
        finish();
    }

    @OnClick(R.id.secretCodeItem)
    void onClickSecurityCodeItem() {
        analyticsTracker.trackSecurityCodeClick();
        Navigator.openFlow(this, FlowType.FORGOT_SECURITY_CODE, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nav_menu_security);
        // Binding must come before the drawable lookup below, which reads secretCodeItem. The
        // relative drawables array holds null in any slot the layout leaves unset.
        ButterKnife.bind(this);
        analyticsTracker.trackScreenView();
        // index 2 is the end drawable
        DrawableHelper.prepare(secretCodeItem.getCompoundDrawablesRelative()[2]);
    }

}
