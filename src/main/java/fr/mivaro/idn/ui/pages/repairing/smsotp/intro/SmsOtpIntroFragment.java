/*
 * Shows the intro screen of the SMS code step in the repairing flow, and asks the view model to
 * send the code when the continue control is tapped. The tap sets introState to loading on the
 * main thread and then runs sendOtp on a new thread. The fragment observes introState: on success
 * it moves to the code-input step, and on any status other than success or loading it opens an
 * error dialog. The view model is created in onViewCreated, and both the tap and the observer read
 * it.
 */
package fr.mivaro.idn.ui.pages.repairing.smsotp.intro;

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

import unnamed.BaseFragment;
import unnamed.DateSelectionTracker;
import fr.mivaro.idn.core.errors.UnknownError;
import fr.mivaro.idn.ui.dialogs.bottom.UnknownErrorDialog;

import unnamed.NavigableActivity;
import unnamed.Response;
import unnamed.ScreenTracker;

public class SmsOtpIntroFragment extends BaseFragment {

    public SmsOtpIntroViewModel viewModel;
    /**
     * One tracker instance records both the view event and the click event of this screen.
     */
    public DateSelectionTracker tracker = new DateSelectionTracker(6) ;

    @OnClick
    public void  onClickContinueButton() {
        tracker.trackClick();
        // Loading is set before the thread starts, so the observer sees the pending state first.
        // The fragment reacts only to introState, so the outcome of sendOtp has to come back
        // through that value.
        viewModel.introState.setValue(Response.loading());
        new Thread(viewModel::sendOtp).start();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_sms_otp_intro, container, false);
        ButterKnife.bind(this, v);
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to this fragment, so the same view model and its introState are
        // returned for as long as the fragment's scope lives.
        viewModel = new ViewModelProvider(this).get(SmsOtpIntroViewModel.class);

        tracker.trackView();

        // The observer is bound to the view's lifecycle, so updates stop when the view is
        // destroyed.
        viewModel.introState.observe(getViewLifecycleOwner(), this::onIntroState);

        ScreenTracker.logScreenView(this);
    }

    public void configureHeader(HeaderSecondary header) {
        // This step shows no secondary header at all.
        header.setVisibility(View.GONE);
    }

    /** Once the code is sent, the user types it on the next step; a failure is told in a dialog. */
    private void onIntroState(Response<?> response) {
        if (response.status == Response.Status.SUCCESS) {
            navigateTo(NavigableActivity.StepType.REPAIRING_SMS_OTP_INPUT, true);
        } else if (response.status != Response.Status.LOADING) {
            // Any error that is not an UnknownError, including a null one, is replaced by a new
            // UnknownError, so the dialog always gets an instance.
            UnknownError error = response.error instanceof UnknownError ? (UnknownError) response.error : new UnknownError();
            new UnknownErrorDialog(requireContext(), error).show();
        }
    }
}
