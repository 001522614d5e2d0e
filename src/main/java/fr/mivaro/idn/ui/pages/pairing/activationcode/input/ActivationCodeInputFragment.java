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
import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendActivationCodeButton;
import fr.mivaro.idn.ui.components.input.CodeInput;

import unnamed.ActivationCodeViewModel;
import unnamed.BaseFragment;
import unnamed.CodeStateObserver;
import unnamed.DateSelectionTracker;
import unnamed.DateUtils;
import unnamed.ErrorObserver;
import unnamed.FragmentListener;
import unnamed.FragmentUtils;
import unnamed.PairingObserver;
import unnamed.ResendCodeTask;
import unnamed.SmsReceiver;

/**
 * Screen where the user types the activation code sent by SMS. The code can also arrive through
 * smsReceiver, and it can be resent or a new number requested.
 */
public class ActivationCodeInputFragment extends BaseFragment {
    public ActivationCodeViewModel viewModel;

    // ==============
    // Analytics
    // ==============

    public final DateSelectionTracker analytics = new DateSelectionTracker(4);
    public SmsReceiver smsReceiver;

    // ==============
    // Views
    // ==============

    @BindView(R.id.activation_code_input_field)
    public CodeInput codeInput;
    @BindView(R.id.resend_code_button)
    public ResendActivationCodeButton resendActivationCodeButton;

    /**
     * The SMS receiver is built here rather than in onViewCreated, so it exists for the whole life
     * of the fragment and survives the view being recreated.
     */
    public ActivationCodeInputFragment() {
        smsReceiver = new SmsReceiver(SmsReceiver.Source.ACTIVATION_CODE, this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activation_code_input_fragment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The view model is scoped to this fragment, so it lives on while the views are recreated
        // and the same instance comes back each time.
        viewModel = new ViewModelProvider(this).get(ActivationCodeViewModel.class);

        // Observers are tied to the view lifecycle, so they stop when the view is destroyed and do
        // not stack up when it is recreated.
        viewModel.codeResult.observe(getViewLifecycleOwner(), new CodeStateObserver(this, this, viewModel));

        viewModel.errorResult.observe(getViewLifecycleOwner(), new ErrorObserver(this, viewModel, analytics));

        viewModel.pairingViewModel.pairingService.state.observe(getViewLifecycleOwner(), new PairingObserver(this));

        // The int picks which callback FragmentListener runs.
        smsReceiver.onCodeReceived = new FragmentListener(this, 0);

        // Callback 1 runs when the user has typed a complete code.
        codeInput.setOnCodeCompletedListener(new FragmentListener(this, 1));

        analytics.trackScreen("saisie_code_activation", "Activation", "notifications_et_code_activation");
        // Focus goes to the code field so the user can type at once.
        codeInput.requestFocus();
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setVisibility(View.VISIBLE);
        header.setVariant(HeaderSecondary.Variant.TEXT);
        header.setTitle(R.string.pairing_input_code_title);
    }

    @OnClick(R.id.new_number_button)
    public void onNewNumberButtonClicked() {
        FragmentUtils.hideKeyboard(this);
        navigate(Routes.Destination.PAIRING_NEW_NUMBER, true);
        analytics.trackClick("nouveau_numero", "Activation", "notifications_et_code_activation");
    }

    /**
     * The resend time is stored before the request starts, so observers of codeResult see the
     * resend at once. The request runs on a plain thread to keep the network call off the main
     * thread.
     */
    @OnClick(R.id.resend_code_button)
    public void onResendCodeButtonClicked() {
        viewModel.codeResult.setValue(DateUtils.now());
        new Thread(new ResendCodeTask(viewModel)).start();
        analytics.trackAction("renvoi_code_activation", "Activation", "notifications_et_code_activation");
    }


    /**
     * The SMS receiver is registered only while the screen is in the foreground. It must be
     * unregistered in onPause so the registration is never left dangling.
     */
    @Override
    public void onResume() {
        super.onResume();
        smsReceiver.register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        smsReceiver.unregister(this);
    }
}
