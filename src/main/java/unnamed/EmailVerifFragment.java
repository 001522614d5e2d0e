package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.ResendVerificationView;
import fr.mivaro.idn.ui.components.UnderlinedMessage;
import fr.mivaro.idn.ui.pages.onboarding.OnboardingActivity;
import fr.mivaro.idn.ui.pages.signup.emailverif.EmailVerifViewModel;

/**
 * Screen that waits for email verification, offers resending the mail, and handles back navigation
 * by itself.
 */
public class EmailVerifFragment extends BaseFragment2 {

    public EmailVerifView contentView;
    public final ScreenTracker tracker;

    public EmailVerifViewModel viewModel;
    public final Switchable backCallback;

    public EmailVerifFragment() {
        boolean defaultValue = true;
        ScreenTracker tracker = new ScreenTracker();
        this.tracker = tracker;
        this.backCallback =

                new Switchable(defaultValue) {
                    @Override
                    public final void update() {
                        handleBack();
                    }
                };
    }

    @Override
    public final void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setBackButtonVisible(true);
        headerSecondary.setOnBackClickListener(view -> handleBack());
        headerSecondary.setTitle(2131886786);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
    }

    /**
     * Returns to onboarding only once; the flag is cleared first, so later back presses finish the
     * activity instead.
     */
    public final void handleBack() {
        SignupFlowState flowState = this.viewModel.flowState;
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
        requireActivity().C.a(this, this.backCallback);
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
        // Marks the view model so that work still running can see the fragment has gone.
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
        // Verification success leaves the screen the same way a back press does.
        this.viewModel.verifiedEvent.d(this.getViewLifecycleOwner(), aBoolean -> this.handleBack());
        this.viewModel.resendState.d(
                getViewLifecycleOwner(),
                new ResendStateObserver(this, this.viewModel));
        EmailVerifView emailVerifView = this.contentView;
        String emailStr = this.viewModel.session.account.email.email;

        Resources resources = emailVerifView.getResources();

        String emailMessage = resources.getString(2131886783, emailStr);

        TextView emailMessageText = (TextView) emailVerifView.binding.messageText;

        EmailTagHandler tagHandler = new EmailTagHandler(emailVerifView);
        emailMessageText.setText(HtmlFormatter.fromHtml(emailMessage, tagHandler));

        EmailVerifViewModel emailVerifViewModel = this.viewModel;

        // Loading is set before the thread starts, so the observer shows progress before any
        // result arrives.
        emailVerifViewModel.resendState.j(Response.loading());

        // The request runs on its own thread, and one verification mail is requested every time
        // the view is created.
        Thread t = new Thread(new FetchTask(1, emailVerifViewModel, true));
        t.start();
        this.viewModel.startResendTimer();
        ((UnderlinedMessage) contentView.binding.helpLink).setOnClickListener(view1 -> {
            String url = this.viewModel.urlLocalizer.HELP_URL;
            NavigationHelper.launchBrowser(requireActivity(), url, true);
        });
        ((Button) contentView.binding.openMailboxButton).setOnClickListener(view1 -> {
                    NavigationHelper.launchEmailMessageBox(requireActivity());
                });
        Button send = (Button) ((ResendVerificationView) contentView.binding.resendView).binding.resendButton;

        // Each tap starts a new request thread; nothing here stops repeated taps from overlapping.
        send.setOnClickListener(view1 -> {
            EmailVerifViewModel viewModel = this.viewModel;

            viewModel.resendState.j(Response.loading());


            Thread thread = new Thread(new FetchTask(1, viewModel, true));
            thread.start();
        });
        ((TextView) contentView.binding.changeEmailText).setOnClickListener(view1 -> {
            NavigationHelper.launchActivity(
                    requireActivity(), AddEmailActivity.class, null, true);
        });
    }
}
