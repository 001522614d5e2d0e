/*
 * Reacts to the outcome of a code-check request for one of two screens, picked by type: 0 for the
 * activation-code screen, 1 for the mobile-number verification screen. Each constructor stores its
 * fragment, input view and tracker in shared fields, and every handler switches on type and casts
 * those fields back to the concrete screen classes, so a handler built for one screen must only
 * receive that screen's request type. Success marks the code input as accepted and advances the
 * flow; recognised error codes set an error state and give feedback, while other codes and actions
 * defer to CodeInputHandlerBase.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.components.code.input.CodeInput;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeView;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.Objects;

public final class CodeInputEventHandler extends CodeInputHandlerBase {
    /**
     * Set once per constructor; every switch below reads it to pick the branch.
     */
    public final int type;
    public final BaseFragment2 fragment;
    /**
     * Cast to ActivationCodeInputLayout for type 0 and to MobileNumberVerifCodeView for type 1.
     */
    public final StyleableView binding;
    /**
     * Read only by the activation branches, which cast it to ActivationCodeInputTracker.
     */
    public final AnalyticsTracker tracker;

    /**
     * Activation-screen handler; both constructors pass the same value 1 to the base.
     */
    public CodeInputEventHandler(
            ActivationCodeFragment activationCodeInputFragment,
            ActivationCodeInputViewModel baseViewModel,
            ActivationCodeInputTracker activationCodeInputTracker) {
        super(activationCodeInputFragment, baseViewModel, 1);
        this.type = 0;
        // These null checks run after super has already received the fragment and view model.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activationCodeInputFragment, "activationCodeInputFragment");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(baseViewModel, "baseViewModel");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activationCodeInputTracker, "activationCodeInputTracker");
        this.fragment = activationCodeInputFragment;
        this.tracker = activationCodeInputTracker;
        // Read once here, so inputView must already be set; a null value later fails the
        // checkNotNull calls in the handlers.
        this.binding = activationCodeInputFragment.inputView;
    }

    public CodeInputEventHandler(
            MobileNumberVerifCodeFragment fragment,
            MobileNumberVerifCodeViewModel baseViewModel) {
        super(fragment, baseViewModel, 1);
        this.type = 1;
        this.fragment = fragment;
        // codeView and tracker are copied at construction; handleSuccess re-reads codeView from
        // the fragment instead of using binding.
        this.binding = fragment.codeView;
        this.tracker = fragment.tracker;
    }

    @Override
    public final void handleSuccess(Response response) {
        switch (this.type) {
            case 0: {
                // A response of another class fails this cast; a null one passes it and is then
                // rejected by the null check.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((ActivationCodeRequest) response, "request");
                ActivationCodeFragment activationCodeInputFragment =
                        (ActivationCodeFragment) this.fragment;
                activationCodeInputFragment.hideLoading();
                // Loading is hidden and the keyboard dismissed before the success state is shown.
                ErrorFactory.dismissKeyboard(activationCodeInputFragment);
                ActivationCodeInputLayout inputLayout = (ActivationCodeInputLayout) this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(inputLayout);
                ((HiddenCodeInput) inputLayout.binding.codeInput)
                        .setState(CodeInput.State.SUCCESS);
                ((ActivationCodeInputTracker) this.tracker).getClass();
                AnalyticsTracker.trackImpressionWithChapters(
                        "code_activation_ok",
                        "message_code_activation",
                        "code_ok",
                        "Activation",
                        "notifications_et_code_activation");
                ErrorFactory.signalSuccess(
                        activationCodeInputFragment.requireActivity());
                BaseViewModel viewModel = this.baseViewModel;
                // Set before the try, so the flag stays true even when routing throws.
                viewModel.appState.activationCodeValidated = true;
                try {
                    NavigationHelper.routeToNextStep(
                            ((ActivationCodeFragment) this.fragment)
                                    .requireActivity(),
                            viewModel,
                            false);
                } catch (UnknownError e) {
                    // An UnknownError from routing is shown as an error screen instead of escaping
                    // this handler.
                    PvidNavigator.showUnknownError(
                            activationCodeInputFragment
                                    .requireActivity(),
                            e);
                }
                return;
            }
            default: {
                VerifCodeRequest request = (VerifCodeRequest) response;
                MobileNumberVerifCodeFragment mobileNumberVerifCodeFragment =
                        (MobileNumberVerifCodeFragment) this.fragment;
                mobileNumberVerifCodeFragment.hideLoading();
                ErrorFactory.dismissKeyboard(mobileNumberVerifCodeFragment);
                MobileNumberVerifCodeView mobileNumberVerifCodeView =
                        mobileNumberVerifCodeFragment.codeView;
                ((HiddenCodeInput) mobileNumberVerifCodeView.binding.codeInput)
                        .setState(CodeInput.State.SUCCESS);
                // These haptic arguments differ from the error branches only in the first value,
                // 16 here and 17 there.
                mobileNumberVerifCodeView.performHapticFeedback(16, 2);
                // The next step runs 1000 ms later on the main looper, so the SUCCESS state stays
                // on screen for that time.
                new Handler(Looper.getMainLooper())
                        .postDelayed(
                                new DispatchRunnable(
                                        11,
                                        mobileNumberVerifCodeFragment),
                                1000L);
                return;
            }
        }
    }

    @Override
    public final void handleError(Response response) {
        switch (this.type) {
            case 0: {
                Response request = (ActivationCodeRequest) response;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
                // Codes 20 to 22 are handled here; each hides the loading state first and sets an
                // error state on the code input.
                switch (request.code) {
                    // Only this case records the code_ko analytics event, and the typed code is
                    // left in the input.
                    case 20: {
                        ActivationCodeFragment p = (ActivationCodeFragment) this.fragment;
                        p.hideLoading();
                        ActivationCodeInputLayout inputLayout = (ActivationCodeInputLayout) this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(inputLayout);
                        ((HiddenCodeInput) inputLayout.binding.codeInput)
                                .setState(CodeInput.State.ERROR_INVALID);
                        ((ActivationCodeInputTracker) this.tracker).getClass();
                        AnalyticsTracker.trackImpressionWithChapters(
                                "code_activation_ko",
                                "message_code_activation",
                                "code_ko",
                                "Activation",
                                "notifications_et_code_activation");
                        ErrorFactory.signalFailure(p.requireActivity());
                        break;
                    }
                    // Same input state as case 20, but it shows a UserBlockedDialog whose listener
                    // holds the fragment, with no analytics and no failure signal.
                    case 21: {
                        ActivationCodeFragment p = (ActivationCodeFragment) this.fragment;
                        p.hideLoading();
                        ActivationCodeInputLayout inputLayout = (ActivationCodeInputLayout) this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(inputLayout);
                        ((HiddenCodeInput) inputLayout.binding.codeInput)
                                .setState(CodeInput.State.ERROR_INVALID);
                        Context context = p.requireContext();
                        BlockedDialogListener listener = new BlockedDialogListener(p);
                        new UserBlockedDialog(context, listener).show();
                        break;
                    }
                    case 22: {
                        ActivationCodeFragment p = (ActivationCodeFragment) this.fragment;
                        p.hideLoading();
                        ActivationCodeInputLayout inputLayout = (ActivationCodeInputLayout) this.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(inputLayout);
                        ((HiddenCodeInput) inputLayout.binding.codeInput)
                                .setState(CodeInput.State.ERROR_EXPIRED);
                        // Unlike cases 20 and 21, the input is cleared before the dialog opens.
                        p.clearInput();
                        Context context = p.requireContext();
                        ActivationCodeInputViewModel vm = p.viewModel;
                        // Throws if the fragment's viewModel has not been set yet.
                        Objects.requireNonNull(vm);
                        SwitchingCallback ok = new SwitchingCallback(14, vm);
                        new CodeExpiredDialog(context, ok).show();
                        ErrorFactory.signalFailure(p.requireActivity());
                        break;
                    }
                    default:
                        // Only this fallback notifies ErrorCallbacks in the activation branch.
                        super.handleError(request);
                        ErrorCallbacks.onHandled();
                        break;
                }
                return;
            }
            default: {
                Response request = (VerifCodeRequest) response;
                // In this branch 20 sets ERROR_EXPIRED and 21 ERROR_INVALID, while the activation
                // branch uses ERROR_INVALID for both and ERROR_EXPIRED for 22.
                int code = request.code;
                if (code == 20) {
                    ((MobileNumberVerifCodeFragment) this.fragment).hideLoading();
                    MobileNumberVerifCodeView mobileNumberVerifCodeView =
                            (MobileNumberVerifCodeView) this.binding;
                    ((HiddenCodeInput) mobileNumberVerifCodeView.binding.codeInput)
                            .setState(CodeInput.State.ERROR_EXPIRED);
                    mobileNumberVerifCodeView.performHapticFeedback(17, 2);
                } else {
                    if (code == 21) {
                        ((MobileNumberVerifCodeFragment) this.fragment).hideLoading();
                        MobileNumberVerifCodeView mobileNumberVerifCodeView =
                                (MobileNumberVerifCodeView) this.binding;
                        ((HiddenCodeInput) mobileNumberVerifCodeView.binding.codeInput)
                                .setState(CodeInput.State.ERROR_INVALID);
                        mobileNumberVerifCodeView.performHapticFeedback(17, 2);
                    } else {
                        super.handleError(request);
                    }
                }
                // Runs after every verification error, including those passed to the base handler.
                ErrorCallbacks.onHandled();
                return;
            }
        }
    }

    @Override
    public final void handleAction(Response response) {
        // Only type 1 gets its own action, which starts PvidNavigator from the fragment's activity
        // without calling the base.
        switch (this.type) {
            case 1:
                VerifCodeRequest request = (VerifCodeRequest) response;
                PvidNavigator.start(
                        ((MobileNumberVerifCodeFragment)
                                        this.fragment)
                                .requireActivity());
                return;
            default:
                super.handleAction(response);
                return;
        }
    }

    @Override
    public final void handleReset(Response response) {
        switch (this.type) {
            case 0:
                ActivationCodeRequest request = (ActivationCodeRequest) response;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(request, "request");
                // Base reset runs first; then the activation input is emptied, which the
                // verification screen does not do.
                super.handleReset(request);
                ActivationCodeInputLayout inputLayout = (ActivationCodeInputLayout) this.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(inputLayout);
                ((HiddenCodeInput) inputLayout.binding.codeInput).setValue("");
                return;
            default:
                super.handleReset(response);
                return;
        }
    }
}
