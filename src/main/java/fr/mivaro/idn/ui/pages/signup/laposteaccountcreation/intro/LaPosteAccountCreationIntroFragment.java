/*
 * Shows the introductory screen for creating the account. The fragment builds its content view in
 * code and lets ButterKnife wire the button's click to onButtonClicked. It logs a view event once
 * the view exists and a click event after moving on to the creation form. The header uses the text
 * variant with a fixed title resource.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment;
import unnamed.LaPosteAccountCreationIntroView;

public class LaPosteAccountCreationIntroFragment extends BaseFragment {

    public LaPosteAccountCreationIntroView contentView;
    public AnalyticsTracker tracker = new AnalyticsTracker(5);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = new LaPosteAccountCreationIntroView(requireContext());

        ButterKnife.bind(this, contentView);

        return contentView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(contentView, savedInstanceState);

        tracker.trackView();
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setTitle(2131821104);
    }

    @OnClick
    public void onButtonClicked() {
        // Opens the account creation form; the click is tracked only after the navigation call
        // returns.
        navigate(Routes.Destination.SIGNUP_LAPOSTE_ACCOUNT_CREATION_FORM, true);

        tracker.trackClick();
    }

}
