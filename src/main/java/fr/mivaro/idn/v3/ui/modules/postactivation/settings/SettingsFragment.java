/*
 * Settings screen of the post-activation area: it shows the user's name and initials and sends
 * each tap to an analytics event and then to navigation. onCreateView builds a SettingsView in
 * code. onViewCreated records a screen view, binds click handlers against that view and fills in
 * the user from AppComponent. The first settings button opens the security-code flow. The logo,
 * the three legal links and the help button each open a fixed web page through Navigator. Every
 * handler tracks its event before it navigates.
 */
package fr.mivaro.idn.v3.ui.modules.postactivation.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import fr.mivaro.idn.ui.Navigator;

import util.base.BaseFragment;
import util.common.FlowType;

public class SettingsFragment extends BaseFragment {

    /**
     * Created with the fragment and kept for its whole life; every handler and the screen view
     * report through it.
     */
    private final SettingsAnalytics tracker = new SettingsAnalytics();
    private SettingsView settingsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        settingsView = new SettingsView(requireContext());
        return settingsView;
    }

    /**
     * ---------------------------------------------------
     * DETAILS
     * ---------------------------------------------------
     */

    private void updateUserInfo() {
        // Names are read from the app-wide component, and this runs once per view creation, so a
        // name changed elsewhere shows only after the view is rebuilt.
        final String firstName = AppComponent.getInstance().getFirstName();
        final String lastName = AppComponent.getInstance().getLastName();
        settingsView.setUser(firstName, lastName);
    }

    /**
     * ---------------------------------------------------
     * ACTIONS
     * ---------------------------------------------------
     */

    @OnClick(R.id.settingsButton1)
    public void onClickChangeSecretCodeButton() {
        tracker.trackChangeSecretCode();
        // The change-code button reuses the FORGOT_SECURITY_CODE flow type.
        Navigator.openFlow(requireActivity(), FlowType.FORGOT_SECURITY_CODE, false);
    }

    @OnClick(R.id.docaposteLogo)
    void onClickDocaposteLogo() {
        tracker.trackDocaposteLogo();
        Navigator.openUrl(requireActivity(), "https://www.brand-marker.example/marqueur");
    }

    @OnClick({R.id.tosLink, R.id.dpfcLink, R.id.legalNoticesLink})
    void onClickLink(View view) {
        // One handler serves three links: the clicked view's id picks both the tracker event and
        // the page, and any other id does nothing.
        switch (view.getId()) {
            case R.id.dpfcLink:
                tracker.trackDataProtectionCharter();
                Navigator.openUrl(requireActivity(), "https://identity-portal.example/charte-informatique-liberte");
                break;

            case R.id.legalNoticesLink:
                tracker.trackLegalNotices();
                Navigator.openUrl(requireActivity(), "https://identity-portal.example/mentions-legales");
                break;

            case R.id.tosLink:
                tracker.trackTermsOfUse();
                Navigator.openUrl(requireActivity(), "https://identity-portal.example/cgu");
                break;
        }
    }

    @OnClick(R.id.settingsButton2)
    public void onClickNeedHelpButton() {
        tracker.trackNeedHelp();
        Navigator.openUrl(requireActivity(), "https://identity-portal.example/besoin-d-aide");
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Tracked each time the fragment's view is created, not once per fragment instance.
        tracker.trackScreenView();
        // Only click listeners are bound, since the fragment has no bound fields; updateUserInfo
        // reaches the labels through settingsView itself.
        ButterKnife.bind(this, view);
        updateUserInfo();
    }
}
