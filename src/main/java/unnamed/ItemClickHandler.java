package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.PhoneNumberInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The callback methods share one instance. variant picks the case where a method has several, and
 * target is cast to the type that case expects. A mismatched target fails with ClassCastException.
 */
public final class ItemClickHandler implements EventStore.Function, ListenerRegistry.FinishedEvent, ListenerRegistry.Event, Continuation, ActionHandler, ConfirmDialog.Listener, CityListAdapter.OnCityClickListener, ErrorDialog.Listener, SmsCodeReceiver.Listener, InfoDialog.Listener, TextInput.ValueListener, HiddenCodeInput.OnCodeCompletedListener, BottomDialog.OnCancelListener, PvidDialog.Listener, EventDispatcher.Callback, AddressListAdapter.OnAddressClickListener {
    public final int variant;
    public final Object target;

    public ItemClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj, EventFlags flags) {
        com.google.android.exoplayer2.j jVar = (com.google.android.exoplayer2.j) this.target;
        int i = com.google.android.exoplayer2.j.l0;
        jVar.getClass();
        ((com.google.android.exoplayer2.v.c) obj).S(new com.google.android.exoplayer2.v.b(flags));
    }

    @Override
    public final void onAction() {
        // Any variant other than 5, 6, 11 and 14 treats target as a MessageDialog.
        switch (this.variant) {
            case 5:
                ((LoadingDialog) this.target).dismiss();
                return;
            case 6:
                Activity activity = (Activity) this.target;
                int i = QuitAppDialog.ID;
                // This closes this activity and those below it with the same affinity, then
                // removes the task from the recent-tasks list.
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                return;
            case 11:
                ((TextInput) ((PhoneNumberInput) ((PhoneEntryController) this.target).page.binding.phoneNumberInput).binding.numberInput).setValue(null);
                return;
            case 14:
                RetryPresenter retryPresenter = (RetryPresenter) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNull(retryPresenter, "this$0");
                retryPresenter.controller.retry();
                return;
            default:
                ((MessageDialog) this.target).dismiss();
                return;
        }
    }

    @Override
    public final Object apply(Object obj) {
        // Rows are grouped into the shared map by the long in column 0, with a set created the
        // first time each key is seen. Columns 1 and 2 form the metadata entry. The map is the
        // output; the return value is always null.
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(j));
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(j), set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        com.google.android.exoplayer2.j.b bVar = (com.google.android.exoplayer2.j.b) this.target;
        ((com.google.android.exoplayer2.v.c) obj).Q(bVar.this$0.O);
    }


    @Override
    public final void onValueChanged(String str) {
        AddressSearchPanel panel = (AddressSearchPanel) this.target;
        int i = AddressSearchPanel.ID;
        panel.getClass();
        // Searching starts at three characters after trimming. For example, " ab " counts as 2, so
        // the hint is shown again and the results list is hidden.
        if (str.trim().length() >= 3) {
            ((TextInput) panel.binding.searchInput).setHintVisibility(8);
            AddressListAdapter adapter = panel.adapter;
            adapter.searchTerms = str.split(" ");
            adapter.applyFilter();
            AddressSearchPanel.Listener listener = panel.listener;
            if (listener != null) {
                PostmanMeetingAddressSearchViewModel postmanMeetingAddressSearchViewModel = ((PostmanMeetingSearchListener) listener).page.viewModel;
                postmanMeetingAddressSearchViewModel.getClass();
                // Each qualifying change starts a new search thread.
                new Thread(new BackgroundTask(5, postmanMeetingAddressSearchViewModel, str)).start();
            }
        } else {
            ((TextInput) panel.binding.searchInput).setHintVisibility(0);
            ((RecyclerView) panel.binding.resultsList).setVisibility(8);
        }
        // The empty view is hidden in both branches.
        panel.binding.emptyView.setVisibility(8);
    }

    @Override
    public final void onCityClick(City city) {
        switch (this.variant) {
            case 7:
                ((CitySelectionFragment) ((CityPickerDelegate) this.target).fragment).onCitySelected(city);
                return;
            default:
                AddressSearchView addressSearchView = (AddressSearchView) this.target;
                int i = AddressSearchView.ID;
                kotlin.jvm.internal.Intrinsics.checkNotNull(addressSearchView, "this$0");
                addressSearchView.cityListener.onCitySelected(city);
                return;
        }
    }


    @Override
    public final void onCodeReceived(String str) {
        ((HiddenCodeInput) ((SmsOtpInputFragment) this.target).binding.codeLayout.codeInput).setValue(str);
    }

    @Override
    public final Object then(Task task) {
        ((ReportingCoordinator) this.target).getClass();
        // This returns true whenever the task succeeded, even if deleting the report file fails;
        // that failure is only logged.
        boolean z = true;
        if (task.isSuccessful()) {
            FileRecord report = (FileRecord) task.getResult();
            ErrorFactory logger = ErrorFactory.DEFAULT;
            logger.debug("Crashlytics report successfully enqueued to DataTransport: " + report.name());
            File file = report.file();
            if (file.delete()) {
                logger.debug("Deleted report file: " + file.getPath());
            } else {
                logger.warning("Crashlytics could not delete report file: " + file.getPath(), null);
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            z = false;
        }
        return Boolean.valueOf(z);
    }

    @Override
    public final void onQueryChanged(String str) {
        SearchBar searchBar = (SearchBar) this.target;
        int i = SearchBar.ID;
        searchBar.refresh();
    }

    @Override
    public final void onAddressClick(PostOfficeAddress address) {
        PostOfficeSearchView searchView = (PostOfficeSearchView) this.target;
        searchView.analyticsHelper.getClass();
        AnalyticsTracker.trackTouchWithChapters("choix_adresse_BP", "mode_de_verification", "choix_du_BP");
        searchView.searchText = ((TextInput) ((ServiceInfoViews) searchView.binding.d).logo).getValue();
        PostOfficeMapViewModel postOfficeMapViewModel = ((PostOfficeMapFragment) searchView.host).viewModel;
        Iterator<PostOfficeAddress> it = postOfficeMapViewModel.session.history.iterator();
        boolean z = false;
        while (true) {
            if (it.hasNext()) {
                // Matching uses hashCode alone, and the address is added to history only when no
                // entry's hash matches.
                if (it.next().hashCode() == address.hashCode()) {
                    z = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!z) {
            postOfficeMapViewModel.session.history.add(address);
        }
        ((PostOfficeMapFragment) searchView.host).viewModel.locationState.update(new LatLng(Double.parseDouble(address.location.lat), Double.parseDouble(address.location.lng)));
        ErrorFactory.hideKeyboard(searchView.getContext(), (TextInput) ((ServiceInfoViews) searchView.binding.d).logo);
        ((TextInput) ((ServiceInfoViews) searchView.binding.d).logo).getEditText().clearFocus();
        ((TextInput) ((ServiceInfoViews) searchView.binding.d).logo).setValue(address.getLabel());
        searchView.updateListState(PostOfficeSearchView.SearchState.LOCATION_RESULT_SELECTED);
        searchView.postDelayed(new ViewModelTask(11, searchView), 100L);
    }

    public final void handleRegistrationResult(RegistrationResult result) {
        PushSubscriptionManager manager = (PushSubscriptionManager) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNull(manager, "this$0");
        // A token is requested only after a successful registration; a failed result is ignored.
        if (result.isSucceeded()) {
            Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
            PushTokenHandler handler = new PushTokenHandler(result, manager);
            tokenTask.addOnCompleteListener(new CallbackAdapter(10, handler));
        }
    }

    @Override
    public final void onCodeCompleted(HiddenCodeInput hiddenCodeInput) {
        ((Button) ((CodeEntryView) this.target).binding.confirmButton).setEnabled(true);
    }
}
