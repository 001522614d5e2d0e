/*
 * Runs the email verification step of signup. It shows the address the link went to, sends the
 * verification email when the view is created, and lets the user resend it, open a mail app or
 * read help. Each send first sets resendStatus to loading and then runs on a new thread. Results
 * come back through observers on resendStatus and resendResult. A system back press ends in
 * exitVerification, which either opens onboarding once or finishes the activity. The view model is
 * created in onCreateView, and every later callback reads it.
 */
package fr.mivaro.idn.ui.pages.signup.emailverif;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.EmailVerifHelpDialog;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;

import unnamed.BackCallback;
import unnamed.BaseFragment;
import unnamed.ClickableTextBuilder;
import unnamed.EmailLinkClickListener;
import unnamed.EmailVerifActionListener;
import unnamed.EmailVerifEventObserver;
import unnamed.EmailVerifState;
import unnamed.EmailVerifStatusObserver;
import unnamed.EmailVerifTracker;
import unnamed.EmailVerifViewModel;
import unnamed.Navigator;
import unnamed.Resource;
import unnamed.SendVerificationRunnable;

public class EmailVerifFragment extends BaseFragment {

    public static final int DEFAULT_STATE = 0;

    public EmailVerifTracker tracker = new EmailVerifTracker();

    // View
    public EmailVerifView view;

    // ViewModel
    public EmailVerifViewModel viewModel;

    // Back activity management
    public BackCallback backPressedCallback = new BackCallback(true) {
        @Override
        public void handleBack() {
            exitVerification();
        }
    };

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered with the fragment as lifecycle owner, so the dispatcher drops the callback
        // when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, backPressedCallback);
    }

    /* Header configuration */

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setBackButtonVisible(true);
        header.setOnBackClickListener(new EmailVerifActionListener(this, 0));
        header.setTitle(R.string.signup_email_verification_title);
        header.setVariant(HeaderSecondary.Variant.TEXT);
    }

    /* Account creation flow */

    public final void exitVerification() {
        EmailVerifState state = viewModel.state;
        if (state.openOnboardingOnBack) {
            // The flag is cleared before navigating, so a later back press with the same state
            // finishes the activity instead of opening onboarding again.
            state.openOnboardingOnBack = false;
            Navigator.openAndClear(requireActivity(), OnboardingActivity.class, null, true);
        } else {
            requireActivity().finish();
        }
    }

    public void startResendCountdown() {
        view.resendVerificationView.startCountdown();
    }

    /* View */

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this).get(EmailVerifViewModel.class);

        // 60000 ms gives the resend countdown one minute; the view constructor hands it to the
        // resend control.
        long duration = 60000L;
        view = new EmailVerifView(requireContext(), duration);
        return view;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        // Records on the view model that this fragment is destroyed; the view model object is kept
        // by the provider and can outlive the fragment.
        viewModel.destroyed = true;
    }

    @OnClick
    public void onOpenMailsClick() {
        tracker.trackEvent("ouvrir_boite_mail", "inscription", "email");
        Navigator.openMailApp(requireContext(), requireActivity().getPackageManager());
    }

    @OnClick
    public void onClickUnderlinedMessage() {
        tracker.trackEvent("besoin_d_aide", "inscription", "email");
        EmailVerifHelpDialog dialog = new EmailVerifHelpDialog(requireContext(), new EmailVerifActionListener(this, 1));
        dialog.show();
    }

    @OnClick
    public void onResendButtonClicked() {
        tracker.trackEvent("renvoyer_email", "inscription", "email");
        // Loading is posted before the worker starts, so the status observer sees the pending
        // state first. The runnable gets false here and true in onViewCreated, which separates a
        // resend from the first send.
        viewModel.resendStatus.k(Resource.loading());
        new Thread(new SendVerificationRunnable(viewModel, false)).start();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        tracker.trackView("verification_email", "inscription", "email");
        // The view parameter hides the field here; both refer to the EmailVerifView returned by
        // onCreateView, and the binding targets the field.
        ButterKnife.bind(this, this.view);

        // Models
        viewModel.resendResult.observe(getViewLifecycleOwner(), new EmailVerifEventObserver(this));
        viewModel.resendStatus.observe(getViewLifecycleOwner(),
                new EmailVerifStatusObserver(this, viewModel));

        // Init link in message
        EmailVerifView emailVerifView = this.view;
        // The account email is inserted into the message format string; linkify then makes the
        // text clickable through a listener tied to the same view.
        String email = viewModel.state.account.email.email;
        String content = emailVerifView.getResources().getString(R.string.signup_email_message, email);
        emailVerifView.tvEmailLinkInfo.setText(ClickableTextBuilder.linkify(content, new EmailLinkClickListener(emailVerifView)));

        // Init verification state
        viewModel.resendStatus.k(Resource.loading());
        // The first send starts on every call to onViewCreated, after observers are registered, so
        // its result reaches them.
        new Thread(new SendVerificationRunnable(viewModel, true)).start();

        // Refresh data
        viewModel.refreshState();
    }

}
