/*
 * Handles the password step of account creation. The fragment shows a
 * LaPosteAccountCreationPasswordView and keeps a view model whose result LiveData is observed for
 * the life of the view. On validation it publishes a loading state, then hands the typed password
 * to PasswordSubmitTask on a new thread. The view model is only created in onViewCreated, where
 * the click binding is also made, so onClickValidateButton can rely on it being set.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.ActionListener;
import unnamed.BaseFragment;
import unnamed.LaPosteAccountCreationPasswordViewModel;
import unnamed.PasswordSubmitTask;
import unnamed.PasswordTracker;
import unnamed.Response;
import unnamed.ViewModelObserver;

public class LaPosteAccountCreationPasswordFragment extends BaseFragment {

    public LaPosteAccountCreationPasswordView passwordView;
    public PasswordTracker tracker = new PasswordTracker(9);
    public LaPosteAccountCreationPasswordViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        passwordView = new LaPosteAccountCreationPasswordView(requireContext());

        return passwordView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        tracker.trackView();

        // Scoping the view model to this fragment keeps it across configuration changes, and
        // observing with the view lifecycle owner drops the observer when the view is destroyed.
        viewModel = new ViewModelProvider(this).get(LaPosteAccountCreationPasswordViewModel.class);
        viewModel.result.observe(getViewLifecycleOwner(), new ViewModelObserver(this, this, viewModel));
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setOnBackClickListener(new ActionListener(tracker));
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setTitle(2131821104);
    }

    @OnClick
    public void onClickValidateButton() {
        String password = passwordView.passwordInput.getValue();
        // setValue runs on the main thread that delivers the click, so observers see the loading
        // state before the background task starts.
        viewModel.result.setValue(Response.loading());
        // Submit the password in the background
        new Thread(new PasswordSubmitTask(viewModel, password)).start();

        tracker.trackClick();
    }

}
