/*
 * Screen of the signup step that collects a mobile number. It shows a MobileNumberVerifNumberView
 * and, on validation, sets the view model's numberState to LOADING and sends the number request on
 * a background thread. NumberStateObserver handles every later numberState change for as long as
 * the view exists. onViewCreated binds the validate click and fetches the view model in the same
 * main-thread call, so viewModel is set before any click can reach onClickValidateButton.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.countrycodeselection.CountryCodeSelectionKeys;

import unnamed.BaseFragment;
import unnamed.DateSelectionTracker;
import unnamed.NumberFragmentListener;
import unnamed.NumberRequestRunnable;
import unnamed.NumberStateObserver;
import unnamed.ProgressStep;
import unnamed.MobileNumberState;

public class MobileNumberVerifNumberFragment extends BaseFragment {

    public MobileNumberVerifNumberView numberView;
    public MobileNumberVerifNumberViewModel viewModel;
    /**
     * Used by the header back button, the validate click and screen tracking.
     */
    public DateSelectionTracker analytics = new DateSelectionTracker(7);

    @Override
    public View getView() {
        return this.numberView;
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setBackButtonVisible(true);
        header.setEndButtonVisible(false);
        header.setOnBackClickListener(this.analytics::goBack);
        header.setProgress(ProgressStep.STEP1_MOBILE_NUMBER_VERIF_NUMBER.getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @OnClick
    public void onClickValidateButton() {
        this.analytics.track("valider_numero_mobile", "inscription", "verification_numero_mobile");
        String countryCallingCode = this.numberView.phoneNumberInput.getCountryCallingCode();
        String phoneNumber = this.numberView.phoneNumberInput.getPhoneNumber();
        // setValue has to run on the main thread. Calling it before the request thread starts
        // means the observer always sees LOADING before any result.
        this.viewModel.numberState.setValue(new MobileNumberState(MobileNumberState.LOADING));
        // The request runs off the main thread, and each click starts a new thread.
        new Thread(new NumberRequestRunnable(this.viewModel, countryCallingCode, phoneNumber)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is built once and reused when the fragment's view is recreated, so the typed
        // number and country code are kept.
        if (this.numberView == null)
            this.numberView = new MobileNumberVerifNumberView(this.requireContext());
        return this.numberView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding to numberView, which is the same object passed in as view, hooks the validate
        // button to onClickValidateButton.
        ButterKnife.bind(this, this.numberView);
        this.analytics.trackScreen();
        // The view model is scoped to this fragment, so it outlives configuration changes while
        // the fragment itself stays.
        this.viewModel = new ViewModelProvider(this).get(MobileNumberVerifNumberViewModel.class);
        // Tying the observer to the view lifecycle removes it when the view is destroyed, which
        // avoids duplicate observers after the view is recreated.
        this.viewModel.numberState.observe(this.getViewLifecycleOwner(), new NumberStateObserver(this, this.viewModel));
        this.numberView.phoneNumberInput.setOnClickCountryCodeListener(new NumberFragmentListener(this, 1));
        // Receives the country code chosen on the selection screen. This listener differs from the
        // country-code click listener above only in its int argument.
        this.getParentFragmentManager().setFragmentResultListener(CountryCodeSelectionKeys.RESULT_KEY, this, new NumberFragmentListener(this, 0));
    }
}
