package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationViewModel;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;

// Callback switch
public final class SwitchCallback implements ListenerEvents.Event, CancelMeetingPopup.Listener, SavedStateCallback, Continuation, SuccessContinuation, BottomDialog.OnCancelListener, HeaderSecondary.BackButtonClickHandler, InfoDialog.Listener, StepFragment.BackListener, ForgotCodeDialog.ForgotCodeListener, ErrorDialog.Listener, HeaderSecondary.BackClickListener, ExecutableTask.Action {

    // Member data
    public final int kind;
    /**
     * The type of target depends on kind and on which interface method runs. A mismatched pair
     * fails with ClassCastException at call time.
     */
    public final Object target;

    @Override
    public final Object execute() {
        return ((DeferredValue) target).compute();
    }

    @Override
    public final void onBackClick() {
        // Kinds 7, 9, 11 and 14 have their own branches. Any other kind expects an
        // Ar24ConfirmationFragment target.
        int i = kind;
        Object t = target;
        switch (i) {
            case 7:
                ((ClosableScreen) t).close(true);
                return;
            case 9:
                {
                    Activity activity = (Activity) t;
                    int exitCode = ExitHelper.EXIT_CODE;
                    // finishAffinity closes the activities of this task, then finishAndRemoveTask
                    // also drops the task from recents.
                    activity.finishAffinity();
                    activity.finishAndRemoveTask();
                    return;
                }
            case 11:
                {
                    SecretCodeSetupFragment fragment = (SecretCodeSetupFragment) t;
                    // The state is reset to DEFINE before refresh so that the redraw shows the
                    // define step.
                    fragment.codeSetupView.setState(SecretCodeSetupView.State.DEFINE);
                    fragment.refresh();
                    return;
                }
            case 14:
                ((IdTypeSelectionNavigator) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_type_de_pi", "verification_des_informations", "choix_type_PI");
                return;
            default:
                ((fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_choix_ar24", "mode_de_verification", "choix_AR24");
                return;
        }
    }

    @Override
    public final void accept(Object value) {
        // Kind 2 pushes the snapshot parameters to the listener. Any other kind hands target to
        // the listener as a list.
        int i = kind;
        Object t = target;
        switch (i) {
            default:
                ((Player.EventListener) value).onStaticMetadataChanged((List<Metadata>) t);
                return;
        }
    }

    @Override
    public final void cancelDismiss() {
        ((DismissibleDialog) target).dismiss();
    }

    @Override
    public final void onEvent() {
        // Kind 10 clears the view model code. Any other kind empties the hidden code input.
        int i = kind;
        Object t = target;
        switch (i) {
            case 10:
                ((ActivationCodeInputViewModel) t).clearCode();
                return;
            default:
                ((HiddenCodeInput) ((SmsOtpInputFragment) t).binding.codeInputBinding.codeInput).setValue("");
                return;
        }
    }

    @Override
    public final void onCancelAppointment() {
        PostmanMeetingConfirmationFragment fragment = (PostmanMeetingConfirmationFragment) target;
        fragment.tracker.getClass();
        AnalyticsTracker.trackTouchWithProvenance("annuler_passage", "confirmation_choix_verification", "", AnalyticsTracker.Provenance.RDV);
        PostmanMeetingConfirmationViewModel model = fragment.viewModel2;
        // The timestamp is set on the calling thread before the worker thread starts.
        model.confirmEvent2.postValue(Response.loading());
        new Thread(new SwitchRunnable(14, model)).start();
    }

    @Override
    public final void onSaveState(Bundle outState) {
        ((SavedStateForwarder) target).delegate.onSaveState(outState);
    }

    /**
     * Releases one count on the latch. The task result is ignored and null is returned.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        ExecutorService executor = BackgroundExecutors.EXECUTOR;
        latch.countDown();
        return null;
    }

    /**
     * The fetch result is ignored; this always resolves to the response held in target.
     */
    @Override
    public final Task then(Object value) {
        com.google.firebase.remoteconfig.internal.a.a_2 response = (com.google.firebase.remoteconfig.internal.a.a_2) target;
        ConfigFetchResult result = (ConfigFetchResult) value;
        int[] codes = com.google.firebase.remoteconfig.internal.a.j;
        return Tasks.forResult(response);
    }

    @Override
    public final void onAction() {
        ExternalLinkFragment fragment = (ExternalLinkFragment) target;
        // Opened is recorded before leaving, because the activity finishes right after the custom
        // tab opens.
        fragment.settings.setOpened(true);
        NavigationHelper.openInCustomTab(fragment.requireActivity(), fragment.settings.getUrl());
        fragment.requireActivity().finish();
    }

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
