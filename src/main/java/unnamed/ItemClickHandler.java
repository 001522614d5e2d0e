/*
 * Routes callbacks from many listener interfaces to the object in target, with variant picking the
 * behaviour where one method serves several screens. Most methods cast target to the type they
 * expect, and a mismatch throws ClassCastException when the callback fires. onCancel and
 * onUseOtherNumber reuse onAction. Some paths hand further work to CallbackAdapter or
 * ViewModelTask, which are constructed from a number and an object in the same way.
 */
package unnamed;

import android.app.Activity;
import android.database.Cursor;
import android.util.Log;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import fr.mivaro.idn.ui.components.code.input.HiddenCodeInput;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.pages.signup.step1.mobilenumberverif.number.MobileNumberVerifNumberFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment;
import fr.mivaro.idn.ui.pages.signup.step3.postoffice.map.PostOfficeMapViewModel;

import java.io.File;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * The constructor checks nothing, so whoever creates an instance must pair variant and target
 * correctly.
 */
public final class ItemClickHandler implements EventStore.Function, ListenerSet.IterationFinishedEvent, ListenerSet.Event, Continuation, ConfirmDialog.Listener, CityListAdapter.OnCityClickListener, ErrorDialog.Listener, SmsCodeReceiver.Listener, InfoDialog.Listener, TextInput.ValueListener, HiddenCodeInput.OnCodeCompletedListener, BottomDialog.OnCancelListener, PvidDialog.Listener, EventDispatcher.Callback, AddressListAdapter.OnAddressClickListener {
    /**
     * Read only by onAction and onCityClick, directly or through onCancel and onUseOtherNumber.
     */
    public final int variant;
    /**
     * Every method uses this object, so a null target makes each one fail on first use.
     */
    public final Object target;

    public ItemClickHandler(int i, Object obj) {
        this.variant = i;
        this.target = obj;
    }

    @Override
    public final void invoke(Object obj, ExoFlags flags) {
        // The player's listeners hear, once an iteration of events ends, which events it held.
        Player player = (Player) this.target;
        // Dereferences target up front, so a null player throws NullPointerException before the
        // listener sees anything.
        player.getClass();
        ((Player.EventListener) obj).onEvents(player, new Player.Events(flags));
    }

    @Override
    public final void onAction() {
        // Variants 5, 6, 11 and 14 have their own cases; every other value, 0 included, dismisses
        // target as a MessageDialog.
        switch (this.variant) {
            case 5:
                ((LoadingDialog) this.target).dismiss();
                return;
            case 6:
                Activity activity = (Activity) this.target;
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity; finishAndRemoveTask also drops the task from recents.
                activity.finishAffinity();
                activity.finishAndRemoveTask();
                return;
            // Clears the entered phone number by giving the input a null value.
            case 11:
                ((TextInput) ((MobileNumberVerifNumberFragment) this.target).numberView.phoneNumberInput.binding.inputView).setValue(null);
                return;
            case 14:
                RetryPresenter retryPresenter = (RetryPresenter) this.target;
                // Throws NullPointerException naming this$0 if target is null, before retry is
                // reached.
                kotlin.jvm.internal.Intrinsics.checkNotNull(retryPresenter, "this$0");
                retryPresenter.controller.retry();
                return;
            default:
                ((MessageDialog) this.target).dismiss();
                return;
        }
    }

    /** The dialogs' cancel runs the same action as their button. */
    @Override
    public final void onCancel() {
        onAction();
    }

    /** The phone number dialog's "use another number" runs the action too (variant 11 clears the number). */
    public final void onUseOtherNumber() {
        onAction();
    }

    @Override
    public final Object apply(Object obj) {
        Map map = (Map) this.target;
        Cursor cursor = (Cursor) obj;
        // Consumes every remaining cursor row: column 0 is the long key, and columns 1 and 2 form
        // one Metadata. Rows (7, a, b) and (7, c, d) leave key 7 mapped to a set with Metadata(a,
        // b) and Metadata(c, d).
        while (cursor.moveToNext()) {
            long key = cursor.getLong(0);
            Set set = (Set) map.get(Long.valueOf(key));
            // The first row for a key creates and stores its set, and later rows with that key add
            // to it.
            if (set == null) {
                set = new HashSet();
                map.put(Long.valueOf(key), set);
            }
            set.add(new EventStore.Metadata(cursor.getString(1), cursor.getString(2)));
        }
        // The grouping is left in target's map; the cursor stays open.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // A newer ExoPlayer's player telling a listener of its media metadata (the player's
        // component listener read the player's field); in the served version the player gives its
        // metadata through getMediaMetadata.
        Player player = (Player) this.target;
        ((Player.EventListener) obj).onMediaMetadataChanged(player.getMediaMetadata());
    }


    @Override
    public final void onValueChanged(String text) {
        // The postman meeting address search: from three characters (trimmed) on, the screen
        // searches the addresses; shorter text clears the results.
        ((PostmanMeetingAddressSearchFragment) this.target).onSearchTextChanged(text);
    }

    @Override
    public final void onCityClick(City city) {
        // Variant 7 hands the city to the city selection fragment; any other variant sends it to
        // the AddressSearchView's cityListener.
        switch (this.variant) {
            case 7:
                ((CitySelectionFragment) this.target).onCitySelected(city);
                return;
            default:
                AddressSearchView addressSearchView = (AddressSearchView) this.target;
                kotlin.jvm.internal.Intrinsics.checkNotNull(addressSearchView, "this$0");
                addressSearchView.cityListener.onCitySelected(city);
                return;
        }
    }


    @Override
    public final void onCodeReceived(String code) {
        ((HiddenCodeInput) ((SmsOtpInputFragment) this.target).binding.views.codeInput).setValue(code);
    }

    @Override
    public final Object then(Task task) {
        // Crashlytics' report sending, a library that is not served; its logger writes to the
        // "FirebaseCrashlytics" tag.
        this.target.getClass();
        // Turns false only when the task failed; a report whose file could not be deleted still
        // counts as enqueued.
        boolean enqueued = true;
        if (task.isSuccessful()) {
            FileRecord report = (FileRecord) task.getResult();
            Log.d("FirebaseCrashlytics", "Crashlytics report successfully enqueued to DataTransport: " + report.name());
            File file = report.file();
            // The report file is deleted only after a successful enqueue; a failed delete is just
            // logged as a warning.
            if (file.delete()) {
                Log.d("FirebaseCrashlytics", "Deleted report file: " + file.getPath());
            } else {
                Log.w("FirebaseCrashlytics", "Crashlytics could not delete report file: " + file.getPath());
            }
        } else {
            Log.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            enqueued = false;
        }
        return Boolean.valueOf(enqueued);
    }

    @Override
    public final void onQueryChanged(String query) {
        ((Refreshable) this.target).refresh();
    }

    @Override
    public final void onAddressClick(PostOfficeAddress address) {
        PostOfficeSearchView searchView = (PostOfficeSearchView) this.target;
        searchView.analyticsHelper.getClass();
        AnalyticsTracker.trackTouchWithChapters("choix_adresse_BP", "mode_de_verification", "choix_du_BP");
        // Saves the typed search text before the field is overwritten with the chosen address's
        // label further down.
        searchView.searchText = searchView.binding.sheet.searchInput.getValue();
        PostOfficeMapViewModel postOfficeMapViewModel = ((PostOfficeMapFragment) searchView.host).viewModel;
        Iterator<PostOfficeAddress> it = postOfficeMapViewModel.session.history.iterator();
        boolean inHistory = false;
        // Looks for a history entry with the same hashCode as the chosen address; only with no
        // such match is the address appended to history.
        while (true) {
            if (it.hasNext()) {
                if (it.next().hashCode() == address.hashCode()) {
                    inHistory = true;
                    break;
                }
            } else {
                break;
            }
        }
        if (!inHistory) {
            postOfficeMapViewModel.session.history.add(address);
        }
        ((PostOfficeMapFragment) searchView.host).viewModel.locationState.setValue(new LatLng(Double.parseDouble(address.location.lat), Double.parseDouble(address.location.lng)));
        // Hides the keyboard and drops the input's focus before the label is written into it.
        KeyboardUtils.hideKeyboard(searchView.getContext(), searchView.binding.sheet.searchInput);
        searchView.binding.sheet.searchInput.getEditText().clearFocus();
        searchView.binding.sheet.searchInput.setValue(address.getLabel());
        // Switches the result list to the selected-location state, then schedules ViewModelTask
        // variant 11 on the view after 100 ms.
        searchView.updateListState(PostOfficeSearchView.SearchState.LOCATION_RESULT_SELECTED);
        searchView.postDelayed(new ViewModelTask(11, searchView), 100L);
    }

    @Override
    public final void handleRegistrationResult(RegistrationResult result) {
        // The application's services: the out-of-band token service and the preferences that
        // keep the push token.
        ApplicationComponent component = (ApplicationComponent) this.target;
        kotlin.jvm.internal.Intrinsics.checkNotNull(component, "this$0");
        // Only a successful registration asks Firebase Messaging for its token; a failed one does
        // nothing.
        if (result.isSucceeded()) {
            Task<String> tokenTask = FirebaseMessaging.getInstance().getToken();
            // When the token task completes, a CallbackAdapter with variant 10 passes it to a
            // handler built from the application's token service and preference store.
            PushTokenHandler handler = new PushTokenHandler(component.get(BaseTokenService.class), component.get(PreferenceStore.class), null);
            tokenTask.addOnCompleteListener(new CallbackAdapter(10, handler));
        }
    }

    /**
     * Enables the confirm button once the hidden code is complete; nothing here disables it again.
     */
    @Override
    public final void onCodeCompleted(HiddenCodeInput hiddenCodeInput) {
        ((fr.mivaro.idn.ui.pages.signup.step2.pvid.activationcode.PvidActivationCodeCreationFragment) this.target).confirmButton.setEnabled(true);
    }
}
