package unnamed;

import android.view.View;

import androidx.lifecycle.LiveData;

import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.components.input.TextInputEditText;

import java.util.Iterator;
import java.util.Map;

/**
 * Focus gain expands the sheet, restores the text, observes results and attaches the watcher;
 * focus loss removes the host's observers and the watcher.
 */
public final class SearchFocusListener implements View.OnFocusChangeListener {
    public final PostOfficeSearchView searchView;

    public SearchFocusListener(PostOfficeSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        PostOfficeSearchView searchView = this.searchView;
        SearchTextWatcher mapPresenter = searchView.mapPresenter;
        if (!hasFocus) {
            PostOfficeMapFragment host = (PostOfficeMapFragment) searchView.host;
            LiveData liveData = host.viewModel.searchResults;
            // getClass serves as a null check and throws if searchResults is null.
            liveData.getClass();
            LiveData.assertMainThread("removeObservers");
            // Only observers attached to host are removed; other observers stay registered.
            Iterator it = liveData.mObservers.iterator();
            while (true) {
                IterableMap.EntryIterator entries = (IterableMap.EntryIterator) it;
                if (!entries.hasNext()) {
                    break;
                }
                Map.Entry entry = (Map.Entry) entries.next();
                if (((LiveData.ObserverWrapper) entry.getValue()).isAttachedTo(host)) {
                    liveData.removeObserver((DataObserver) entry.getKey());
                }
            }
            ((TextInput) ((SearchBarBinding) searchView.binding.searchBar).textInput).getEditText().removeTextChangedListener(mapPresenter);
            return;
        }
        searchView.bottomSheet.setState(3);
        ((TextInput) ((SearchBarBinding) searchView.binding.searchBar).textInput).setValue(searchView.searchText);
        // Three or more characters select LOCATION_SEARCHING_EMPTY; shorter text selects
        // LOCATION_SEARCHING_SUCCESS.
        searchView.updateListState(searchView.searchText.length() >= 3 ? PostOfficeSearchView.SearchState.LOCATION_SEARCHING_EMPTY : PostOfficeSearchView.SearchState.LOCATION_SEARCHING_SUCCESS);
        PostOfficeMapFragment host = (PostOfficeMapFragment) searchView.host;
        // Each focus gain adds a new observer tied to the view lifecycle; losing focus removes
        // them.
        host.viewModel.searchResults.observe(host.getViewLifecycleOwner(), new MapResultsObserver(host, host.mapController, host.viewModel));
        ((TextInput) ((SearchBarBinding) searchView.binding.searchBar).textInput).getEditText().addTextChangedListener(mapPresenter);
        ViewExtensions.showKeyboard(searchView.getContext(), (TextInputEditText) ((TextInput) ((SearchBarBinding) searchView.binding.searchBar).textInput).views.editText);
    }
}
