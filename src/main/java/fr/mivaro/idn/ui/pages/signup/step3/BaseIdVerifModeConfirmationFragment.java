/*
 * Shared base for the screens that confirm a chosen identity verification mode; each subclass
 * supplies only its layout. After the view is created, it binds the resend link and cancel
 * message, builds the status view and view model, and observes the confirmation and code
 * verification results. On an instance's first view it also starts the resend countdown and, for
 * an lre proof, shows an email dialog. A resend marks the confirmation as loading and runs the
 * request on a new thread.
 */
package fr.mivaro.idn.ui.pages.signup.step3;

import fr.mivaro.idn.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.Message;
import fr.mivaro.idn.ui.components.ResendCodeLinkButton;
import fr.mivaro.idn.ui.dialogs.bottom.IgnoreAR24EmailsDialog;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;

import unnamed.BaseFragment;
import unnamed.CodeVerificationObserver;
import unnamed.ConfirmationRunnable;
import unnamed.ConfirmationStateObserver;
import unnamed.ProofState;
import unnamed.Response;
import unnamed.StatusMessageView;

public abstract class BaseIdVerifModeConfirmationFragment
        extends BaseFragment {
    public BaseIdVerifModeConfirmationViewModel viewModel;

    /**
     * Subclass layouts must contain the resend link and cancel message ids, or binding throws.
     */
    public abstract int getLayoutId();

    @BindView(R.id.cancel_verification_mode_button)
    public Message cancelVerificationModeButton;
    @BindView(R.id.resend_code_link_button)
    public ResendCodeLinkButton resendCodeLinkButton;
    public StatusMessageView statusView;
    public boolean firstCreation = false;
    public int resendCount = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        firstCreation = true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ButterKnife.bind(this, view);

        statusView = new StatusMessageView(view, view.getResources().getString(2131820594));

        viewModel = new ViewModelProvider(this).get(BaseIdVerifModeConfirmationViewModel.class);

        viewModel.confirmEvent.observe(
                getViewLifecycleOwner(),
                new ConfirmationStateObserver(this, this, viewModel)
        );

        // onCreate runs once per fragment instance, but onViewCreated can run again when the view
        // is rebuilt. The flag keeps the timer and the dialog from repeating on the same instance.
        if (firstCreation) {
            firstCreation = false;

            // Disable the resend link while its countdown runs
            resendCodeLinkButton.setEnabled(false);
            new ResendCodeLinkButton.ResendTimer(resendCodeLinkButton, resendCodeLinkButton.defaultText,
                    resendCodeLinkButton.countDownText).start();

            ProofState proof = viewModel.getProof();
            String type = proof.type;
            // The match ignores case, so "lre" and "LRE" both show the dialog. A null type skips
            // it.
            if (type != null && type.equalsIgnoreCase("lre")) {
                new IgnoreAR24EmailsDialog(requireActivity(), this instanceof PostmanMeetingConfirmationFragment).show();
            }
        }

        viewModel.codeVerification.observe(
                getViewLifecycleOwner(),
                new CodeVerificationObserver(this, viewModel)
        );
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshing on each resume updates the view model's state when the user returns to this
        // screen.
        viewModel.refresh();
    }

    @OnClick(R.id.resend_code_link_button)
    public void onResendCodeLinkButtonClicked() {
        // The alternate status text is set only when resendCount exceeds 1, for example at 2 but
        // not at 0 or 1.
        if (resendCount > 1) {
            statusView.textView.setText(2131820593);
        }
        resendCodeLinkButton.onUnderlinedMessageClicked();

        // Loading is set before the worker thread starts, so observers see the pending state
        // before any result the request produces.
        viewModel.confirmEvent.setValue(Response.loading());
        new Thread(new ConfirmationRunnable(viewModel, 0)).start();
    }
}
