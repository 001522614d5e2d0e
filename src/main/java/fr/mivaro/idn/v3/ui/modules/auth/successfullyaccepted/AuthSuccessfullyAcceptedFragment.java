/*
 * The screen that AuthInputFragment opens for accepted non-QR requests, greeting the user by the
 * first name from AppComponent. The back button returns through goBack and the continue button
 * hands off to ServiceLauncher. The presenter is told of creation and of each click before the
 * action runs.
 */
package fr.mivaro.idn.v3.ui.modules.auth.successfullyaccepted;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.main.AppComponent;
import util.base.BaseFragment;
import util.service.ServiceLauncher;

public class AuthSuccessfullyAcceptedFragment extends BaseFragment {

    private final AuthSuccessfullyAcceptedPresenter presenter = new AuthSuccessfullyAcceptedPresenter();

    private AuthSuccessfullyAcceptedView successView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.onCreated();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        successView = new AuthSuccessfullyAcceptedView(requireContext());
        return successView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding against successView resolves backButton and button inside it; the first name is
        // read again each time the view is created.
        ButterKnife.bind(this, successView);
        successView.setUserFirstName(AppComponent.getInstance().getUserFirstName());
    }

    @OnClick(R.id.backButton)
    void onClickToolbarBackButton() {
        presenter.onBackClicked();
        goBack();
    }

    @OnClick(R.id.button)
    void onClickContinueOnServiceButton() {
        presenter.onContinueClicked();
        ServiceLauncher.launch(requireActivity());
    }
}
