/*
 * Screen where the user enters an activation code in the hidden code input of an
 * ActivationCodeView. The view model comes from ViewModelFactory. Three observer objects, which
 * share the fragment, the view model and the tracker, watch its codeValidity, errorResult and
 * pairingResult streams. Outside PVID verification mode the input is switched to numeric entry and
 * an SmsCodeReceiver is created; onResume then registers it and onPause unregisters it. The
 * verification mode is sent to analytics each time the view is created, and trackActivationFailure
 * reports a failed attempt under that same mode.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;

public class ActivationCodeFragment extends SecondaryHeaderFragment {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Returned by both onCreateView and getView; its binding supplies the codeInput and message
     * views that onViewCreated wires up.
     */
    public ActivationCodeView inputView;
    /**
     * A single instance is handed to both the validity observer and the result observer.
     */
    public final ActivationCodeTracker tracker = new ActivationCodeTracker();
    /**
     * Stays null in PVID verification mode, so onResume and onPause skip it there.
     */
    public SmsCodeReceiver codeReceiver;
    public ActivationCodeInputViewModel viewModel;

    @Override
    public final void configureHeader(final HeaderSecondary headerSecondary) {
        headerSecondary.setVisibility(View.VISIBLE);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
        headerSecondary.setTitle(R.string.ActivationCodeTitle);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        viewModel = new ViewModelFactory(this).get(ActivationCodeInputViewModel.class);
        // The PVID flag is read once here, so the view is built for the mode the view model
        // reports at creation time.
        inputView = new ActivationCodeView(requireContext(), viewModel.isPvidVerificationMode());
        return inputView;
    }

    @Override
    public final View getView() {
        return inputView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelFactory(this).get(ActivationCodeInputViewModel.class);
        // Each observer is tied to the view lifecycle owner rather than the fragment. Updates stop
        // when the view is destroyed, and a recreated view registers fresh observers here.
        viewModel.codeValidity.observe(
          getViewLifecycleOwner(),
          new CodeValidityObserver(this, viewModel, tracker)
        );
        viewModel.errorResult.observe(
          getViewLifecycleOwner(),
          new CodeErrorObserver(this, viewModel)
        );
        viewModel.pairingResult.observe(
          getViewLifecycleOwner(),
          new CodeResultObserver(this, viewModel, tracker)
        );
        if (!viewModel.isPvidVerificationMode()) {
            ((HiddenCodeInput) inputView.binding.codeInput).setInputType(
              InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED
            );
            codeReceiver = new SmsCodeReceiver(SmsCodeReceiver.CodeType.ACTIVATION_CODE, this);
            codeReceiver.listener = new LreCallback(6, this);
        }
        inputView.setOnVerificationCodeCompletedListener(new CallbackRouter(9, this));
        ((Message) inputView.binding.message).setOnClickListener(new RouterClickListener(14, this));
        // Posting to the main looper defers the runnable built around the code input until after
        // onViewCreated has returned, instead of running it during view creation.
        new Handler(Looper.getMainLooper()).post(new FocusRunnable(9, (HiddenCodeInput) inputView.binding.codeInput));
        // A null mode tracks nothing, and any mode other than the four listed falls through to
        // default without tracking.
        if (viewModel.getVerificationMode() != null) {
            switch (viewModel.getVerificationMode()) {
                case VERIDFICATION_MODE_LRE:
                    ActivationCodeTracker.trackVerificationMode(AnalyticsTracker.Provenance.LRE);
                    break;
                case VERIFICATION_MODE_PVID:
                    ActivationCodeTracker.trackVerificationMode(AnalyticsTracker.Provenance.PVID);
                    break;
                case VERIFICATION_MODE_POST_OFFICE:
                    ActivationCodeTracker.trackVerificationMode(AnalyticsTracker.Provenance.BP);
                    break;
                case VERIFICATION_MODE_MEETING_POSTMAN:
                    ActivationCodeTracker.trackVerificationMode(AnalyticsTracker.Provenance.RDV);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (codeReceiver != null) {
            // Registration is repeated on every resume and undone on every pause, so codes are
            // only received while the fragment is resumed.
            codeReceiver.register(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (codeReceiver != null) {
            try {
                // Unregistration goes through the hosting activity; an IllegalArgumentException is
                // swallowed so that onPause itself never fails.
                requireActivity().unregisterReceiver(codeReceiver);
            } catch (IllegalArgumentException ignored) {
                // receiver was not registered
            }
        }
    }

    /**
     * Sends the failure event with the current mode as provenance; for example, a mode with
     * ordinal 2 is sent as BP. A null mode or an ordinal above 3 sends nothing.
     */
    public final void trackActivationFailure() {
        if (viewModel.getVerificationMode() != null) {
            // ordinals of the verification mode: LRE, PVID, post office, postman meeting
            switch (viewModel.getVerificationMode().ordinal()) {
                case 0:
                    AnalyticsTracker.trackTouchWithProvenance(
                      "echec_code_activation",
                      "Activation",
                      "code_activation",
                      AnalyticsTracker.Provenance.LRE
                    );
                    break;
                case 1:
                    AnalyticsTracker.trackTouchWithProvenance(
                      "echec_code_activation",
                      "Activation",
                      "code_activation",
                      AnalyticsTracker.Provenance.PVID
                    );
                    break;
                case 2:
                    AnalyticsTracker.trackTouchWithProvenance(
                      "echec_code_activation",
                      "Activation",
                      "code_activation",
                      AnalyticsTracker.Provenance.BP
                    );
                    break;
                case 3:
                    AnalyticsTracker.trackTouchWithProvenance(
                      "echec_code_activation",
                      "Activation",
                      "code_activation",
                      AnalyticsTracker.Provenance.RDV
                    );
                    break;
                default:
                    break;
            }
        }
    }
}
