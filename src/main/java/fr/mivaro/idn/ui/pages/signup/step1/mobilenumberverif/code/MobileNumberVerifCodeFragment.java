/*
 * Runs the screen where the user enters the SMS code that validates their mobile number. On view
 * creation it wires observers, shows the number and sends a code on a new thread. A completed
 * input triggers verifyCode, also on a new thread. Sending results arrive in verificationResponse
 * and verification results in verificationError, each set to loading first. An SMS receiver,
 * registered in onResume and unregistered in onPause, fills the input when a code arrives.
 */
package fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;

import java.util.Objects;

import unnamed.AnalyticsTracker;
import unnamed.BaseFragment2;
import unnamed.ErrorObserver;
import unnamed.KeyboardUtils;
import unnamed.ProgressStep;
import unnamed.RegistrationForm;
import unnamed.Response;
import unnamed.ResponseObserver;
import unnamed.SmsCodeReceiver;
import unnamed.ViewModelFactory;

public class MobileNumberVerifCodeFragment extends BaseFragment2 {

    public static final int INITIAL_STATE;

    public MobileNumberVerifCodeViewModel viewModel;

    public MobileNumberVerifCodeView codeView;

    /**
     * Bound to this fragment; its listener, set in onViewCreated, copies a received code into the
     * input.
     */
    public final SmsCodeReceiver smsReceiver = new SmsCodeReceiver(SmsCodeReceiver.CodeType.MOBILE_NUMBER_VALIDATION_CODE_4, this);
    public final CodeVerifTracker tracker = new CodeVerifTracker();

    static {
        INITIAL_STATE = 0;
    }

    /**
     * Returns the view built in onCreateView, so it is null before that call.
     */
    @Override public final View getView() {
        return codeView;
    }

    @Override public final void configureHeader(HeaderSecondary header) {

        header.setBackButtonVisible(true);

        // The header shows the progress of this step and uses the PROGRESS variant.
        header.setProgress(ProgressStep.STEP1_MOBILE_NUMBER_VERIF_CODE.getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @Override public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        viewModel = new ViewModelFactory(this).get(MobileNumberVerifCodeViewModel.class);

        var variant = MobileNumberVerifCodeView.Variant.MOBILE_NUMBER_VERIF;

        codeView = new MobileNumberVerifCodeView(requireContext(), variant);

        return codeView;
    }

    @Override public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Setup observers
        viewModel.verificationResponse.observe(getViewLifecycleOwner(), new ResponseObserver(this, viewModel));
        // Names are used as they stand: verificationResponse receives sendCode outcomes and
        // verificationError receives verifyCode outcomes.
        viewModel.verificationError.observe(getViewLifecycleOwner(), new ErrorObserver(this, viewModel));

        // Setup view
        RegistrationForm registrationForm = viewModel.accountRepository.registrationForm;
        // Throws NullPointerException if no registration form exists; the number entered earlier
        // is required here.
        Objects.requireNonNull(registrationForm);
        codeView.setUserMobileNumber(registrationForm.mobileNumber.get());

        codeView.setOnVerificationCodeCompletedListener(input -> {
            String code = input.getValue();
            // Loading is set synchronously before the thread starts, so observers see it before
            // the posted result.
            viewModel.verificationError.setValue(Response.loading());
            new Thread(() -> viewModel.verifyCode(code)).start();
        });

        // Filling the input this way covers an SMS that arrives while the fragment is resumed.
        smsReceiver.listener = code -> codeView.setVerificationCode(code);

        // Posting to the main looper delays the focus request until the current main-thread work,
        // including this setup, has finished.
        new Handler(Looper.getMainLooper()).post(() -> ((HiddenCodeInput) codeView.binding.codeInput).requestFocus());

        ((HiddenCodeInput) codeView.binding.codeInput).setOnClickListener(v -> {
            HiddenCodeInput hiddenCodeInput = (HiddenCodeInput) codeView.binding.codeInput;
            // Tapping the input clears suppressKeys before the keyboard is shown.
            hiddenCodeInput.suppressKeys = false;
            KeyboardUtils.showKeyboard(hiddenCodeInput.getContext(), hiddenCodeInput);
        });

        ((Button) ((ResendVerificationView) codeView.binding.resendView).binding.resendButton).setOnClickListener(v -> {
            // A resend tracks the touch, shows loading and sends a new code on its own thread.
            AnalyticsTracker.trackTouchWithProvenance("renvoyez_code_verification", "inscription", "verification_numero_mobile", AnalyticsTracker.Provenance.INSCRIPTION);
            viewModel.verificationResponse.setValue(Response.loading());
            new Thread(viewModel::sendCode).start();
        });

        var variantInUse = MobileNumberVerifCodeView.Variant.MOBILE_NUMBER_VERIF;
        // Clears any outcome from an earlier visit before the automatic send below, so a stale
        // result is not delivered again.
        viewModel.resetState();

        // Track view
        AnalyticsTracker.trackViewWithProvenanceChapter("code_de_verification", "inscription", "verification_numero_mobile", AnalyticsTracker.Provenance.INSCRIPTION);

        // Send the verification code in the background
        MobileNumberVerifCodeViewModel model = viewModel;
        model.verificationResponse.setValue(Response.loading());
        // A code is sent each time the view is created, not only on the first visit.
        new Thread(model::sendCode).start();
    }

    @Override public final void onPause() {
        super.onPause();

        // Unregistering a receiver that was never registered throws IllegalArgumentException, and
        // that exception is ignored there.
        smsReceiver.unregister(this);
    }

    @Override public final void onResume() {
        super.onResume();

        // Pairs with the unregister in onPause, so the receiver listens only while the fragment is
        // resumed.
        smsReceiver.register(this);
    }
}
