/*
 * Screen where the user enters the activation code received by SMS and pairs the device with it.
 * The view model is created in onViewCreated and exposes three live values. codeResult drives a
 * resend countdown that ticks once per second. errorResult sends an error either to the input or
 * to a dialog. pairingResult moves on to secret code creation. A completed code is passed to
 * viewModel.pair on a new thread, and resendCode also runs on its own thread. The SMS receiver is
 * registered only between onResume and onPause.
 */
package fr.mivaro.idn.ui.pages.pairing.activationcode.input;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.core.errors.ActivationCodeExpiredError;
import fr.mivaro.idn.core.errors.ActivationCodeInvalidError;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendActivationCodeButton;
import fr.mivaro.idn.ui.components.input.CodeInput;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

import java.util.Date;

import unnamed.BaseFragment;
import unnamed.DateSelectionTracker;
import unnamed.FragmentUtils;
import unnamed.NavigableActivity;
import unnamed.SmsCodeReceiver;

public class ActivationCodeInputFragment extends BaseFragment {
    public ActivationCodeInputViewModel viewModel;

    // ==============
    // Analytics
    // ==============

    public final DateSelectionTracker analytics = new DateSelectionTracker(4);
    /**
     * Built in the constructor with this fragment. Its listener is assigned in onViewCreated, once
     * codeInput has been bound.
     */
    public SmsCodeReceiver smsReceiver;

    // ==============
    // Views
    // ==============

    @BindView(R.id.activation_code_input_field)
    public CodeInput codeInput;
    @BindView(R.id.resend_code_button)
    public ResendActivationCodeButton resendActivationCodeButton;

    public ActivationCodeInputFragment() {
        smsReceiver = new SmsCodeReceiver(SmsCodeReceiver.CodeType.ACTIVATION_CODE, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activation_code_input_fragment, container, false);
        // Fills the @BindView fields, so codeInput and the resend button are set before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it and its live values outlive a view
        // recreation but not the fragment.
        viewModel = new ViewModelProvider(this).get(ActivationCodeInputViewModel.class);

        // Each new date starts the countdown from that moment. All three observers follow the view
        // lifecycle, so they stop when the view is destroyed.
        viewModel.codeResult.observe(getViewLifecycleOwner(), this::showResendCountdown);

        viewModel.errorResult.observe(getViewLifecycleOwner(), this::showError);

        // The response value is never read; any emission moves on to the next step.
        viewModel.pairingResult.observe(getViewLifecycleOwner(),
                response -> navigateTo(NavigableActivity.StepType.PAIRING_SECRET_CODE_CREATION_INTRO, false));

        smsReceiver.listener = code -> codeInput.setValue(code);

        codeInput.setOnCodeCompletedListener(input -> {
            String code = input.getValue();
            // The code is read on the main thread before the thread starts; pair then runs off the
            // main thread.
            new Thread(() -> viewModel.pair(code)).start();
        });

        analytics.trackScreen("saisie_code_activation", "Activation", "notifications_et_code_activation");
        // Puts focus on the code field so typing can start at once.
        codeInput.requestFocus();
    }

    public void configureHeader(HeaderSecondary header) {
        header.setVisibility(View.VISIBLE);
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setTitle(R.string.pairing_input_code_title);
    }

    @OnClick(R.id.new_number_button)
    public void onNewNumberButtonClicked() {
        // The keyboard is hidden before leaving so it does not stay open over the next screen.
        FragmentUtils.hideKeyboard(this);
        navigateTo(NavigableActivity.StepType.PAIRING_NEW_NUMBER, true);
        analytics.trackClick("nouveau_numero", "Activation", "notifications_et_code_activation");
    }

    @OnClick(R.id.resend_code_button)
    public void onResendCodeButtonClicked() {
        // The date is set on the main thread before the request starts, so the countdown begins at
        // 60 seconds while resendCode is still running.
        viewModel.codeResult.setValue(new Date());
        new Thread(viewModel::resendCode).start();
        analytics.trackAction("renvoi_code_activation", "Activation", "notifications_et_code_activation");
    }


    @Override
    public void onResume() {
        super.onResume();
        // Paired with unregister in onPause: codes are received only while this screen is in the
        // foreground.
        smsReceiver.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        smsReceiver.unregister(this);
    }

    /** A new code can be asked for once a minute: the button counts the seconds down. */
    private void showResendCountdown(Date sentAt) {
        // Integer division truncates the elapsed time. Sent 15.9 s ago: 15900/1000 = 15, and 60 -
        // 15 = 45 remaining. Sent 75 s ago: 60 - 75 = -15, clamped to 0, which ends the loop.
        long remaining = Math.max(0, 60 - (System.currentTimeMillis() - sentAt.getTime()) / 1000);
        resendActivationCodeButton.setTextAccordingToTimeRemaining(remaining);
        if (remaining > 0) {
            // Reschedules itself every second on the button's handler. The chain stops once
            // remaining reaches 0, or earlier if the view is gone.
            resendActivationCodeButton.postDelayed(() -> {
                if (getView() != null) {
                    showResendCountdown(sentAt);
                }
            }, 1000);
        }
    }

    /** A wrong or expired code is shown on the input; any other error in a dialog. */
    private void showError(Exception error) {
        if (error instanceof ActivationCodeInvalidError) {
            codeInput.setState(CodeInput.CodeInputState.ERROR_INVALID);
        } else if (error instanceof ActivationCodeExpiredError) {
            codeInput.setState(CodeInput.CodeInputState.ERROR_EXPIRED);
        } else {
            // An UnknownError is shown as it is; any other exception is replaced by a fresh
            // UnknownError, so its details do not reach the dialog.
            new UnknownErrorDialog(requireContext(), error instanceof UnknownError ? (UnknownError) error : new UnknownError()).show();
        }
    }
}
