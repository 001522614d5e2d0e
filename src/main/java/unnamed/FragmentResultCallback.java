/*
 * Routes the outcomes of a search request to one of two screens, chosen by the kind field: 0
 * drives the city selection screen, and any other value drives the postman meeting address search
 * screen. Each callback casts the stored fragment, target view and view model to that screen's
 * types, so a kind that does not match the objects passed in fails with ClassCastException. For
 * kind 0, onPause switches the view's loading flag on, and onSuccess, onDestroy, onStart, onCreate
 * and onRelease switch it off before showing results or a message.
 */
package unnamed;

import android.widget.Toast;

import androidx.fragment.app.Fragment;

import fr.mivaro.idn.ui.pages.cityselection.CitySelectionViewModel;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchViewModel;
import fr.mivaro.idn.ui.utils.BaseViewModel;

import java.util.List;

public final class FragmentResultCallback implements PresenterCallback {

    /**
     * Selects the branch in every callback; only 0 is tested, so every other value gets the
     * address search behaviour.
     */
    public final int kind;
    public final Fragment fragment;
    /**
     * Cast to CitySelectionView when kind is 0 and to AddressSearchView otherwise.
     */
    public final NativeLibraryHolder target;
    /**
     * Read only by onDestroy, which casts it to the matching screen's view model for the retry
     * action.
     */
    public final BaseViewModel viewModel;
    public FragmentResultCallback(Fragment fragment, NativeLibraryHolder target, BaseViewModel viewModel, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.target = target;
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                CitySelectionView view = (CitySelectionView) this.target;
                view.setLoading(false);
                // The response data replaces the adapter's city list before the query and the
                // redraw are applied.
                List list = (List) cityResponse.data;
                final CityListAdapter adapter = view.adapter;
                adapter.cities = list;
                // The query is stored with every space removed, e.g. "Saint Denis" becomes
                // "SaintDenis".
                adapter.query = cityResponse.query.replace(" ", "");
                adapter.refresh();
                return;
            default:
                ((AddressSearchView) this.target).setSearchResults((List) response.data);
                return;
        }
    }

    @Override
    public final void onFailure(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                // The failure screen is shown without clearing the loading flag.
                PvidNavigator.showFailure((CitySelectionFragment) this.fragment);
                return;
            default:
                PvidNavigator.showFailure((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment);
                return;
        }
    }

    @Override
    public final void onUnknown(Object obj) {
        // Both kinds hand this callback and the object to the same shared helper.
        switch (this.kind) {
            case 0:
                BitUtil.handleUnknown(this, obj);
                return;
            default:
                BitUtil.handleUnknown(this, obj);
                return;
        }
    }

    @Override
    public final void onCancelled(Response response) {
        switch (this.kind) {
            case 0:
                BitUtil.handleCancelled(this, response);
                return;
            default:
                BitUtil.handleCancelled(this, response);
                return;
        }
    }

    @Override
    public final void onResume(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                // requireActivity throws IllegalStateException when the fragment is not attached
                // to an activity.
                PvidNavigator.showActivityError(((CitySelectionFragment) this.fragment).requireActivity());
                return;
            default:
                PvidNavigator.showActivityError(((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment).requireActivity());
                return;
        }
    }

    @Override
    public final void onPause(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                ((CitySelectionView) this.target).setLoading(true);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onDestroy(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                ((CitySelectionView) this.target).setLoading(false);
                // The retry action needs both the fragment and the matching view model taken from
                // the viewModel field.
                PvidNavigator.showRetry((CitySelectionFragment) this.fragment, (CitySelectionViewModel) this.viewModel);
                return;
            default:
                PvidNavigator.showRetry((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment, (PostmanMeetingAddressSearchViewModel) this.viewModel);
                return;
        }
    }

    @Override
    public final void onStop(Response response) {
        switch (this.kind) {
            case 0:
                BitUtil.handleStop(this, response);
                return;
            default:
                BitUtil.handleStop(this, response);
                return;
        }
    }

    @Override
    public final void onStart(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                CitySelectionView view = (CitySelectionView) this.target;
                view.setLoading(false);
                // Forwards the response's error field to the screen's error display.
                PvidNavigator.showError((CitySelectionFragment) this.fragment, cityResponse.error);
                return;
            default:
                PvidNavigator.showError((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment, response.error);
                return;
        }
    }

    @Override
    public final void onCreate(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                CitySelectionView view = (CitySelectionView) this.target;
                view.setLoading(false);
                // Shows a short toast (duration 0 is Toast.LENGTH_SHORT) with a string resource id
                // given as a literal.
                Toast.makeText(((CitySelectionFragment) this.fragment).requireContext(), 2131886421, 0).show();
                return;
            default:
                // The generic error display receives null as its second argument.
                PvidNavigator.showGenericError((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment, null);
                return;
        }
    }

    @Override
    public final void onRelease(Response response) {
        switch (this.kind) {
            case 0:
                CitySearchResponse cityResponse = (CitySearchResponse) response;
                ((CitySelectionView) this.target).setLoading(false);
                Toast.makeText(((CitySelectionFragment) this.fragment).requireContext(), 2131886425, 0).show();
                return;
            default:
                // Shows the response's message text, with null as the third argument.
                PvidNavigator.showMessage((fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchFragment) this.fragment, response.message, null);
                return;
        }
    }
}
