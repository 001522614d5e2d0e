/*
 * Screen that sends a verification email to the address held in the registration form. It lets the
 * user resend the email, open a mail app, read help or change the address. onCreateView creates
 * the view model and view that every later step reads. onViewCreated fills in the message,
 * observes verification and resend state, sends the first email on a background thread and starts
 * the resend timer. Both system and header back presses go through handleBack.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.text.HtmlCompat;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.components.UnderlinedMessage;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;

public class EmailVerifFragment extends BaseFragment2 {

    public EmailVerifView contentView;
    public final ScreenTracker tracker;

    public EmailVerifViewModel viewModel;
    /**
     * Created enabled and registered in onAttach with this fragment as its lifecycle owner, so the
     * dispatcher drops it when the fragment is destroyed.
     */
    public final OnBackPressedCallback backCallback;

    public EmailVerifFragment() {
        boolean defaultValue = true;
        ScreenTracker tracker = new ScreenTracker();
        this.tracker = tracker;
        this.backCallback =

                new OnBackPressedCallback(defaultValue) {
                    @Override
                    public final void handleOnBackPressed() {
                        handleBack();
                    }
                };
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setBackButtonVisible(true);
        headerSecondary.setOnBackClickListener(() -> handleBack());
        headerSecondary.setTitle(2131886786);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
    }

    /**
     * Reads viewModel, which is assigned in onCreateView. The fromOnboarding flag is cleared
     * before relaunching onboarding, so a later back press finishes the activity instead.
     */
    public final void handleBack() {
        SignupFlowState flowState = this.viewModel.signupFlowState;
        if (flowState.fromOnboarding) {
            flowState.fromOnboarding = false;
            NavigationHelper.launchActivity(requireActivity(), OnboardingActivity.class, null, true);
            return;
        }
        requireActivity().finish();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        requireActivity().getOnBackPressedDispatcher().addCallback(this, this.backCallback);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        this.viewModel = new ViewModelFactory(this).get(EmailVerifViewModel.class);
        this.contentView = new EmailVerifView(requireContext());
        return this.contentView;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.viewModel.destroyed = true;
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        AnalyticsTracker.trackViewWithProvenanceChapter(
                "verification_email",
                "inscription",
                "email",
                AnalyticsTracker.Provenance.INSCRIPTION);
        // A verified event leaves the screen the same way a back press does.
        this.viewModel.verifiedEvent.observe(this.getViewLifecycleOwner(), aBoolean -> this.handleBack());
        this.viewModel.response.observe(
                getViewLifecycleOwner(),
                new ResendStateObserver(this, this.viewModel));
        EmailVerifView emailVerifView = this.contentView;
        String emailStr = this.viewModel.accountRepository.registrationForm.email.email;

        Resources resources = emailVerifView.getResources();

        // The email is formatted into the string resource, and the result is parsed as HTML so
        // that markup in the resource renders in the message.
        String emailMessage = resources.getString(2131886783, emailStr);

        TextView emailMessageText = (TextView) emailVerifView.binding.messageText;

        emailMessageText.setText(HtmlCompat.fromHtml(emailMessage, HtmlCompat.FROM_HTML_MODE_LEGACY));

        EmailVerifViewModel emailVerifViewModel = this.viewModel;

        // Loading is set before the send thread starts, so the resend observer sees the loading
        // state first.
        emailVerifViewModel.response.setValue(Response.loading());

        // sendVerificationEmail runs off the main thread, and each send starts a new thread.
        Thread t = new Thread(emailVerifViewModel::sendVerificationEmail);
        t.start();
        this.viewModel.startResendTimer();
        ((UnderlinedMessage) contentView.binding.helpLink).setOnClickListener(view1 -> {
            String url = EmailVerifViewModel.HELP_URL;
            NavigationHelper.openInCustomTab(requireActivity(), url);
        });
        ((Button) contentView.binding.openMailboxButton).setOnClickListener(view1 -> {
                    NavigationHelper.openMailChooser(requireActivity(), requireActivity().getPackageManager());
                });
        Button send = (Button) ((ResendVerificationView) contentView.binding.resendView).binding.resendButton;

        // Repeats the initial send: the loading state is set first, then a new background thread
        // is started.
        send.setOnClickListener(view1 -> {
            EmailVerifViewModel viewModel = this.viewModel;

            viewModel.response.setValue(Response.loading());


            Thread thread = new Thread(viewModel::sendVerificationEmail);
            thread.start();
        });
        ((TextView) contentView.binding.changeEmailText).setOnClickListener(view1 -> {
            NavigationHelper.launchActivity(
                    requireActivity(), AddEmailActivity.class, null, true);
        });
    }
}
