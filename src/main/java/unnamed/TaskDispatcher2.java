/*
 * Routes many unrelated UI, task, player and input callbacks through one class: each instance
 * holds a target object and a kind number, and each callback casts the target to the type it needs
 * and forwards to it. Only back clicks and document type selection branch on kind; every other
 * callback assumes a single target type. Nothing is shared between instances and no call order is
 * required.
 */
package unnamed;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Checkable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.annotation.NonNull;
import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.input.CodeInput;
import fr.mivaro.idn.ui.components.input.DateInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.countrycodeselection.CountryCodeSelectionView;
import fr.mivaro.idn.ui.pages.pairing.activationcode.input.ActivationCodeInputViewModel;
import fr.mivaro.idn.ui.pages.signup.step2.idtypechange.IdTypeChangeView;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.confirmation.PostmanMeetingConfirmationFragment;

import java.util.Date;
import java.util.Objects;

public final class TaskDispatcher2 implements CodeInput.OnCodeCompletedListener, HeaderSecondary.BackClickListener,
        InputConnectionCompat.OnCommitContentListener, ListenerSet.Event<Player.EventListener>, Continuation<Object, Object>,
        ActivityResultCallback<ActivityResult>, TextInput.ValueListener, ActionCard.Listener, DateInput.DateChangedListener,
        TextPresenter.Listener, IdTypeChangeView.Listener {
    /**
     * Picks the branch in onBackClick and onDocumentTypeSelected; every other callback ignores it.
     */
    public final int kind;
    /**
     * Cast anew in each callback to the type that callback expects, so a target of another type
     * throws ClassCastException when that callback runs.
     */
    public final Object target;

    public TaskDispatcher2(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onCodeCompleted(CodeInput codeInput) {
        // The code is checked, then the device paired with it, off the main thread.
        String code = codeInput.getValue();
        ActivationCodeInputViewModel viewModel = (ActivationCodeInputViewModel) target;
        // Only the string read on the calling thread reaches the new thread, and each completed
        // code starts a thread of its own.
        new Thread(() -> viewModel.pair(code)).start();
    }

    @Override
    public final void onBackClick() {
        int k = kind;
        Object t = target;
        // Kinds 10, 11, 17, 18 and 23 have their own actions; any other kind falls to the default
        // and needs a BaseFragment2 target.
        switch (k) {
            case 10:
                ((Checkable) t).setChecked(true);
                return;
            case 11:
                ((Activity) t).finish();
                return;
            case 17:
                ((EmailVerifFragment) t).handleBack();
                return;
            // getClass() is called only so that a null target throws before the event is tracked;
            // the target is not used otherwise.
            case 18:
                ((BackClickHandler) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_lieu_de_naissance", "verification_des_informations", "completion_lieu_de_naissance");
                return;
            // Same null check as kind 18, followed by a different tracked navigation event.
            case 23:
                ((AnalyticsTracker2) t).getClass();
                AnalyticsTracker.trackNavigationWithChapter("back_jour_de_passage", "mode_de_verification", "mode_facteur");
                return;
            default:
                ((BaseFragment2) t).goBack();
                return;
        }
    }

    @Override
    public final void onEditClick() {
        PostmanMeetingConfirmationFragment fragment = (PostmanMeetingConfirmationFragment) target;
        // The click is tracked before navigating, so it is logged even if navigation then throws.
        AnalyticsTracker.trackClick("modifier_verification_facteur", "Espace personnel");
        fragment.navigateTo(Routes.Destination.SIGNUP_STEP3_ID_VERIF_MODE_SELECTION, true);
    }

    @Override
    public final void onDateChanged(Date date) {
        TextPresenter presenter = (TextPresenter) target;
        // The issuing date must come before the new expiry date: only an IssuingDateValidator is
        // replaced, and a null date leaves the old one; refresh runs in every case.
        if (date != null && presenter.views.issuingDateInput.getValidator() instanceof IssuingDateValidator) {
            presenter.views.issuingDateInput.setValidator(new IssuingDateValidator(date));
        }
        presenter.refresh();
    }

    @Override
    public final Object then(@NonNull Task task) {
        TaskCompletionSource source = (TaskCompletionSource) target;
        // Copies the task outcome into the completion source, the result on success and the
        // exception otherwise; the continuation itself always returns null.
        if (task.isSuccessful()) {
            source.setResult(task.getResult());
        } else {
            Exception exception = task.getException();
            // A failed task with no exception throws NullPointerException here instead of
            // completing the source.
            Objects.requireNonNull(exception);
            source.setException(exception);
        }
        return null;
    }

    @Override
    public final void onValueChanged(String value) {
        ((CountryCodeSelectionView) target).adapter.onTextValueChanged(value);
    }

    @Override
    public final void onDocumentTypeSelected(DocumentType value) {
        int i = kind;
        Object t = target;
        // Kind 19 updates the ID input form; every other kind treats the target as a
        // SelectionDialog.
        if (i == 19) {
            IdInfosInputFragment fragment = (IdInfosInputFragment) t;
            // The chosen type is stored in the session's countryCode field even when the form
            // below is absent.
            fragment.viewModel.session.countryCode = value;
            TextPresenter presenter = fragment.binding;
            // With no presenter or views, only the session's type changes.
            if (presenter != null && presenter.views != null) {
                presenter.setDocumentType(value);
                // Another document has its own dates: both are cleared, the issuing date with no
                // expiry to precede yet.
                presenter.views.issuingDateInput.setValidator(null);
                // The validator is removed before the date is cleared and a new one set
                // afterwards, so clearing runs with no validator attached.
                presenter.views.issuingDateInput.setDate(null);
                presenter.views.issuingDateInput.setValidator(new IssuingDateValidator(null));
                presenter.views.expiryDateInput.setDate(null);
                // The ID number is emptied too, and refresh runs once after all fields have
                // changed.
                presenter.views.idNumberInput.setValue("");
                presenter.refresh();
            }
        } else {
            SelectionDialog dialog = (SelectionDialog) t;
            // The listener gets the value before the dialog closes.
            dialog.listener.invoke(value);
            dialog.dismiss();
        }
    }

    @Override
    public final void invoke(Player.EventListener listener) {
        // ListenerSet calls this once per listener; it only forwards the seek-processed event.
        listener.onSeekProcessed();
    }

    @Override
    public final boolean onCommitContent(@NonNull InputContentInfoCompat inputContent, int flags, Bundle bundle) {
        // Flag bit 1 asks for read permission on the content URI, requested only from API 25; if
        // the request fails, the content is rejected.
        if (Build.VERSION.SDK_INT >= 25 && (flags & 1) != 0) {
            try {
                inputContent.requestPermission();
            } catch (Exception e) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e);
                return false;
            }
            // The caller's bundle is copied rather than changed before the content info is added.
            bundle = bundle == null ? new Bundle() : new Bundle(bundle);
            bundle.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", (android.os.Parcelable) inputContent.unwrap());
        }
        // The content URI becomes a one-item clip marked as coming from the input method, with the
        // link URI and extras attached.
        ClipData clip = new ClipData(inputContent.getDescription(), new ClipData.Item(inputContent.getContentUri()));
        ContentInfoCompat payload = new ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
                .setLinkUri(inputContent.getLinkUri())
                .setExtras(bundle)
                .build();
        // performReceiveContent returns what the view did not consume, so true means the view took
        // all of it.
        return ViewCompat.performReceiveContent((View) target, payload) == null;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        SmsCodeReceiver receiver = (SmsCodeReceiver) target;
        // A refused consent, or a message without a code, is ignored without notifying anyone.
        if (result != null) {
            Intent data = result.getData();
            receiver.onMessage(data);
        }
    }
}
