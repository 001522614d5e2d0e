/*
 * One class implements many single-method callback interfaces. Each instance holds a kind number
 * and a target object, and every callback casts target, or the argument it receives, to the type
 * that callback needs. An instance is therefore only correct for the callbacks its kind and target
 * were built for, and a mismatched pair fails with ClassCastException. Only onBackClick and
 * onEvent branch on kind. The other callbacks ignore kind, and some of them start background work
 * or finish the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.pairing.secretcodecreation.input.SecretCodeCreationFragment;
import fr.mivaro.idn.ui.pages.postactivation.auth.AuthFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationViewModel;

import java.util.List;
import java.util.concurrent.CountDownLatch;

// Callback switch
public final class SwitchCallback implements ListenerSet.Event, CancelMeetingPopup.Listener, SavedStateCallback, Continuation, SuccessContinuation, BottomDialog.OnCancelListener, InfoDialog.Listener, StepFragment.BackListener, ForgotCodeDialog.ForgotCodeListener, ErrorDialog.Listener, HeaderSecondary.BackClickListener, ExecutableTask.Action {

    // Member data
    public final int kind;
    /**
     * The runtime type of target depends on which callback the instance was created for.
     */
    public final Object target;

    @Override
    public final Object execute() {
        // Delegates to the target's compute() and returns its result untouched.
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
                    // finishAffinity finishes this activity and those below it with the same
                    // affinity, then finishAndRemoveTask also removes the task from recents.
                    activity.finishAffinity();
                    activity.finishAndRemoveTask();
                    return;
                }
            case 11:
                {
                    SecretCodeCreationFragment fragment = (SecretCodeCreationFragment) t;
                    // Back in the confirm step returns to the define step, as the back key does.
                    fragment.backHandler.handleOnBackPressed();
                    return;
                }
            case 14:
                ((IdTypeSelectionNavigator) t).getClass();
                // Only records the analytics event; this branch does not navigate.
                AnalyticsTracker.trackNavigationWithChapter("back_type_de_pi", "verification_des_informations", "choix_type_PI");
                return;
            default:
                ((fr.mivaro.idn.ui.pages.signup.step3.ar24.confirmation.Ar24ConfirmationFragment) t).getClass();
                // Like kind 14, this only sends an analytics event; the cast checks the target
                // type.
                AnalyticsTracker.trackNavigationWithChapter("back_choix_ar24", "mode_de_verification", "choix_AR24");
                return;
        }
    }

    @Override
    public final void invoke(Object value) {
        int i = kind;
        Object t = target;
        switch (i) {
            default:
                ((Player.EventListener) value).onStaticMetadataChanged((List<Metadata>) t);
                return;
        }
    }

    /**
     * Dismisses target as a DialogInterface, whatever the kind.
     */
    @Override
    public final void onCancel() {
        ((DialogInterface) target).dismiss();
    }

    /**
     * Kind 10 clears the code held in the activation view model; any other kind empties the SMS
     * OTP fragment's hidden code input by setting it to "".
     */
    public final void onEvent() {
        int i = kind;
        Object t = target;
        switch (i) {
            case 10:
                ((ActivationCodeInputViewModel) t).clearCode();
                return;
            default:
                ((HiddenCodeInput) ((SmsOtpInputFragment) t).binding.views.codeInput).setValue("");
                return;
        }
    }

    /**
     * Records the cancel tap, then posts loading. The cancellation itself runs on a new thread,
     * which posts success, or failure carrying the Exception.
     */
    @Override
    public final void onCancelAppointment() {
        PostmanMeetingConfirmationFragment fragment = (PostmanMeetingConfirmationFragment) target;
        fragment.tracker.getClass();
        AnalyticsTracker.trackTouchWithProvenance("annuler_passage", "confirmation_choix_verification", "", AnalyticsTracker.Provenance.RDV);
        // The model is captured before the thread starts, so the worker uses this view model even
        // if the fragment changes meanwhile.
        PostmanMeetingConfirmationViewModel model = fragment.viewModel2;
        model.confirmEvent2.postValue(Response.loading());
        new Thread(() -> {
            try {
                model.modeRepository.cancelPostmanMeeting();
                model.confirmEvent2.post(Response.success());
            } catch (Exception e) {
                model.confirmEvent2.post(Response.failure(e));
            }
        }).start();
    }

    /**
     * Forwards the bundle to the forwarder's delegate without changing it.
     */
    @Override
    public final void onSaveState(Bundle outState) {
        ((SavedStateForwarder) target).delegate.onSaveState(outState);
    }

    /**
     * Called when the task completes, whether it succeeded or failed; only the latch count drops,
     * so a waiting thread is released either way, and the task's result is discarded.
     */
    @Override
    public final Object then(Task task) {
        CountDownLatch latch = (CountDownLatch) target;
        latch.countDown();
        return null;
    }

    /**
     * The fetch result is ignored; this always resolves to the response held in target (a remote
     * config fetch response, a library that is not served).
     */
    @Override
    public final Task then(Object value) {
        // Tasks.forResult returns a task that has already completed.
        return Tasks.forResult(target);
    }

    @Override
    public final void onAction() {
        AuthFragment fragment = (AuthFragment) target;
        // The forgotten code is recorded before leaving, because the activity finishes right after
        // the custom tab opens.
        fragment.viewModel.setSecretCodeForgotten(true);
        // requireActivity throws IllegalStateException if the fragment is not attached at this
        // point.
        NavigationHelper.openInCustomTab(fragment.requireActivity(), fragment.viewModel.getResetUrl());
        fragment.requireActivity().finish();
    }

    /**
     * No checks are made; correctness depends on pairing kind and target with the right interface.
     */
    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
