/*
 * Implements many single-method listener interfaces in one class. The int type fixed at
 * construction picks the behavior inside methods that serve several cases, and target holds the
 * object each case acts on. Most methods cast target to the type they expect, so a callback built
 * with the wrong target throws ClassCastException only when it fires. The cases cover activity
 * results, back clicks, text input, dialog actions, task completion, Firebase deferred components
 * and transport scheduling.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.PvidSuccessEntrypoint;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.pairing.notificationsactivation.NotificationsActivationFragment;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.splash.SplashViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.concurrent.ScheduledFuture;

import kotlin.jvm.functions.Function1;

public final class TaggedCallback
        implements ListenerSet.Event, SearchField.QueryListener, Deferred.DeferredHandler, OnCompleteListener,
                CodeInputView.CodeListener, ActivityResultCallback, CityListAdapter.OnCityClickListener, ActionDialog.Listener,
                SynchronizationGuard.CriticalSection, RetryPrompt.Listener, HeaderSecondary.BackClickListener,
                TextInput.ValueListener, SplashErrorDialog.Listener, TwoButtonBottomDialog.Listener,
                ForgotCodeDialog.ForgotCodeListener {

    /**
     * onActivityResult and onBackClick use this to choose a case; invoke switches on it but has
     * only a default branch.
     */
    public final int type;
    /**
     * Its required type depends on which method fires and, in the switched methods, on type.
     */
    public final Object target;

    public TaggedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAction() {
        AuthResultHandler w = (AuthResultHandler) target;
        BaseViewModel viewModel = w.viewModel;
        // The forgotten code is recorded before the custom tab opens and before the hosting
        // activity finishes.
        viewModel.setSecretCodeForgotten(true);
        Fragment fragment = w.fragment;
        // requireActivity throws if the fragment is no longer attached, so this must run while the
        // fragment is still attached.
        NavigationHelper.openInCustomTab(fragment.requireActivity(), viewModel.getResetUrl());
        fragment.requireActivity().finish();
    }

    @Override
    public final void invoke(Object o) {
        switch (type) {
            default:
                ((AnalyticsCallback) o).onEvent();
                return;
        }
    }

    @Override
    public final void onActivityResult(Object o) {
        switch (type) {
            case 9:
                PvidSuccessEntrypoint entrypoint = (PvidSuccessEntrypoint) target;
                ActivityResult result = (ActivityResult) o;
                // Only a cancelled result reacts: it posts ErrorEvent(0) for navigation, then
                // starts a DispatchRunnable with tag 8 on a new thread; other codes do nothing.
                if (result.getResultCode() == Activity.RESULT_CANCELED) {
                    PvidEntrypointViewModel viewModel = entrypoint.viewModel;
                    viewModel.navigationEvent.post(new ErrorEvent(0));
                    new Thread(new DispatchRunnable(8, viewModel)).start();
                }
                return;
            case 11:
                NotificationsActivationFragment fragment = (NotificationsActivationFragment) target;
                Boolean b1 = (Boolean) o;
                // The launcher's Boolean result is stored as the notification-activation
                // preference, and apply writes it asynchronously.
                fragment.viewModel.preferences.sharedPreferences.edit()
                        .putBoolean("USER_SHOW_NOTIFICATION_ACTIVATION", b1)
                        .apply();
                return;
            default:
                Function1<Boolean, ?> callback = (Function1<Boolean, ?>) target;
                int resultCode = ((ActivityResult) o).getResultCode();
                // -1 (RESULT_OK) gives true and 0 (RESULT_CANCELED) gives false; any other code
                // leaves the callback uncalled.
                if (resultCode == -1)
                    callback.invoke(true);
                else if (resultCode == 0)
                    callback.invoke(false);
                return;
        }
    }

    @Override
    public final void onCodeComplete(String s) {
        ((MobileNumberVerifCodeFragment) target).codeView.setVerificationCode(s);
    }

    @Override
    public final Object execute() {
        Service service = (Service) target;
        // Every context the event store reports as active is passed to the scheduler with the
        // value 1, and null is returned because the critical section yields no result.
        for (TransportContext context : service.eventStore.loadActiveContexts())
            service.scheduler.schedule(context, 1);
        return null;
    }

    @Override
    public final void onComplete(Task task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void onBackClick() {
        int kind = type;
        Object target = this.target;
        // Case 8 closes the activity, and 12 and 16 hide the keyboard, with 16 also clearing the
        // session's country code. Any other type reloads the splash model on a new thread.
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            case 12:
                KeyboardUtils.hideKeyboard(((AuthFragment) target).requireActivity());
                return;
            case 16:
                IdInfosInputFragment idInfosFragment = (IdInfosInputFragment) target;
                KeyboardUtils.hideKeyboard(idInfosFragment.requireActivity());
                idInfosFragment.viewModel.session.countryCode = null;
                return;
            default:
                SplashViewModel model = (SplashViewModel) target;
                // getClass makes a null target fail right here with a NullPointerException.
                model.getClass();
                new Thread(model::load).start();
        }
    }

    @Override
    public final void onSearchTextChanged(String s) {
        // A search starts only with at least three characters after trimming; the view holds that
        // rule.
        ((PostOfficeSearchView) target).onSearchTextChanged(s);
    }

    @Override
    public final void onValueChanged(String s) {
        TextPresenter w = (TextPresenter) target;
        // The document type is read from the input's tag; with no tag or no listener, the change
        // is dropped.
        if (w.views.documentTypeInput.getTag() != null) {
            TextPresenter.Listener v1 = w.listener;
            if (v1 != null) {
                DocumentType tag = (DocumentType) w.views.documentTypeInput.getTag();
                ((TaskDispatcher2) v1).onDocumentTypeSelected(tag);
            }
        }
    }

    @Override
    public final void handle(Provider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        // As above, getClass throws at once if target is null.
        proxy.getClass();
        // The debug line is written only when the FirebaseCrashlytics tag is loggable at DEBUG;
        // the component is stored either way.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        proxy.availableComponent.set(provider.get());
    }

    @Override
    public final void onCityClick(City city) {
        FeedbackFormView w = (FeedbackFormView) target;
        // The picked city is forwarded unchanged to the view's listener.
        w.listener.onCityClick(city);
    }
}
