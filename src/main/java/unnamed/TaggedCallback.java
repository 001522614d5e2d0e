package unnamed;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.entrypoints.deeplinks.PvidEntrypointViewModel;
import fr.mivaro.idn.entrypoints.deeplinks.PvidSuccessEntrypoint;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.code.MobileNumberVerifCodeFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;
import fr.mivaro.idn.ui.pages.splash.SplashViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.concurrent.ScheduledFuture;

/**
 * One object serves many listener interfaces. In methods shared by several callers, type picks the
 * branch, and target must be the class that branch casts to, or a ClassCastException is thrown.
 */
public final class TaggedCallback
        implements EventDispatcher.Event, SearchField.QueryListener, DeferredValue.Handler, CompletionListener,
                CodeInputView.CodeListener, ResultCallback, CityPicker.OnCityClickListener, ActionDialog.Listener,
                SyncGuard.CriticalSection, RetryPrompt.Listener, HeaderSecondary.BackClickListener,
                TextInput.ValueListener, SplashErrorDialog.Listener {

    public final int type;
    public final Object target;

    public TaggedCallback(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onAction() {
        AuthResultHandler w = (AuthResultHandler) target;
        BaseViewModel viewModel = w.viewModel;
        // The redirect flag is set before the custom tab opens and before the hosting activity
        // finishes.
        viewModel.setRedirecting(true);
        Fragment fragment = w.fragment;
        NavigationHelper.openInCustomTab(fragment.requireActivity(), viewModel.getRedirectUrl());
        fragment.requireActivity().finish();
    }

    @Override
    public final void invoke(Object o) {
        // Types 2 to 4 pass a value from target to a listener o of the player. Every other type
        // expects o to be an AnalyticsCallback.
        switch (type) {
            default:
                ((AnalyticsCallback) o).onEvent();
                return;
        }
    }

    @Override
    public final void onResult(Object o) {
        switch (type) {
            case 9:
                PvidSuccessEntrypoint entrypoint = (PvidSuccessEntrypoint) target;
                ActivityResult result = (ActivityResult) o;
                // Only a cancelled result posts event 0 and starts background work. Any other
                // result code does nothing here.
                if (result.resultCode == Activity.RESULT_CANCELED) {
                    PvidEntrypointViewModel viewModel = entrypoint.viewModel;
                    viewModel.navigationEvent.post(new EntrypointEvent(0));
                    new Thread(new BackgroundRunnable(4, viewModel)).start();
                }
                return;
            case 11:
                NotificationSettingsFragment fragment = (NotificationSettingsFragment) target;
                Boolean b1 = (Boolean) o;
                fragment.viewModel.dataManager.prefs.editor
                        .putBoolean("USER_SHOW_NOTIFICATION_ACTIVATION", b1)
                        .apply();
                return;
            default:
                ResultCallback callback = (ResultCallback) target;
                int resultCode = ((ActivityResult) o).resultCode;
                // -1 and 0 are Activity.RESULT_OK and RESULT_CANCELED. Any other code never
                // reaches the callback.
                if (resultCode == -1)
                    callback.onResult(true);
                else if (resultCode == 0)
                    callback.onResult(false);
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
        for (DeliveryContext context : service.eventStore.loadActiveContexts())
            service.scheduler.schedule(context, 1);
        return null;
    }

    @Override
    public final void onComplete(PendingTask task) {
        ((ScheduledFuture) target).cancel(false);
    }

    @Override
    public final void onBackClick() {
        int kind = type;
        Object target = this.target;
        // 8 finishes the activity. 12 and 16 hide the keyboard, and 16 also clears the selected
        // value. Any other type starts splash work on a new thread.
        switch (kind) {
            case 8:
                ((Activity) target).finish();
                return;
            case 12:
                KeyboardUtils.hide(((AuthFragment) target).requireActivity());
                return;
            case 16:
                IdInfosInputFragment idInfosFragment = (IdInfosInputFragment) target;
                ErrorFactory.hideSoftInput(idInfosFragment.requireActivity());
                idInfosFragment.viewModel.inputState.selectedValue = null;
                return;
            default:
                SplashViewModel model = (SplashViewModel) target;
                // getClass() makes a null model throw NullPointerException here, before the thread
                // starts.
                model.getClass();
                new Thread(new ModelRunnable(16, model)).start();
        }
    }

    @Override
    public final void onSearchTextChanged(String s) {
        PostOfficeSearchView searchView = (PostOfficeSearchView) target;
        searchView.getClass();
        // A search starts only with at least three characters after trimming, so "  ab " shows the
        // empty state. The words come from the untrimmed text, so " abc" splits into "" and "abc".
        if (s.trim().length() >= 3) {
            Checks z = searchView.resultsAdapter;
            z.searchWords = s.split(" ");
            z.refresh();
            searchView.updateListState(PostOfficeSearchView.SearchState.LOCATION_SEARCHING_ONGOING);
            PostOfficeMapViewModel model = ((PostOfficeMapFragment) searchView.host).viewModel;
            model.getClass();
            new Thread(new DispatchRunnable2(10, model, s)).start();
        } else
            searchView.updateListState(PostOfficeSearchView.SearchState.LOCATION_SEARCHING_EMPTY);
    }

    @Override
    public final void onValueChanged(String s) {
        TextPresenter w = (TextPresenter) target;
        // Nothing is forwarded until the input has a tag and a listener is set. The tag must be a
        // DocumentType.
        if (w.views.documentTypeInput.getTag() != null) {
            TextPresenter.Listener v1 = w.listener;
            if (v1 != null) {
                DocumentType tag = (DocumentType) w.views.documentTypeInput.getTag();
                ((TaskDispatcher2) v1).handleResult(tag);
            }
        }
    }

    @Override
    public final void handle(ComponentProvider provider) {
        NativeComponentProxy proxy = (NativeComponentProxy) target;
        proxy.getClass();
        // Level 3 is Log.DEBUG.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null);
        }
        NativeComponent component = (NativeComponent) provider.get();
        proxy.availableComponent.set(component);
    }

    @Override
    public final void onCityClick(City city) {
        FeedbackFormView w = (FeedbackFormView) target;
        w.listener.onCityClick(city);
    }
}
