/*
 * Shows the page reached after an authentication request is rejected, with two buttons that open
 * web pages and a close button. The block-identity and close clicks are reported to the analytics
 * tracker first. onCreate records the page load, onCreateView supplies a view that inflates its
 * own layout, and onViewCreated then binds the three click handlers to it.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyrejected;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.Navigator;

import util.base.BaseFragment;

public class AuthSuccessfullyRejectedFragment extends BaseFragment
{
    private final AuthSuccessfullyRejectedAnalytics presentationTracker = new AuthSuccessfullyRejectedAnalytics();

    @OnClick(R.id.button2)
    void onClickBlockIdentityButton()
    {
        presentationTracker.trackBlockIdentityClick(); // Track this event

        // Open the My-Account page
        Navigator.openUrl(getContext(), "https://portal.example/my-account");
    }

    /**
     * Unlike the other two handlers, this one sends no tracking event before navigating.
     */
    @OnClick(R.id.button1)
    void onClickChangePasswordButton()
    {
        // Open the change password page
        Navigator.openUrl(getContext(),
                "https://accounts.example/fo/v1/user/password?client_id=YOUR_CLIENT_ID&redirect_uri=https://portal.example/my-account");
    }

    @OnClick(R.id.imageButton)
    protected void onClickToolbarCloseButton()
    {
        presentationTracker.trackCloseClick();  // Track this event
        close(); // Close the fragment.
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        presentationTracker.trackPageLoad(); // Track the page load event
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The view inflates its layout into itself, so the inflater and container are not used
        // here.
        return new AuthSuccessfullyRejectedView(requireContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        ButterKnife.bind(this, view);
    }

}
