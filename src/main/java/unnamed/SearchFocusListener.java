/*
 * Switches a post-office search view between browsing and typing as its input gains or loses
 * focus. Gaining focus expands the sheet, restores the saved text, sets the list state, and
 * registers a result observer and a text watcher. Losing focus removes both of them again. Because
 * every gain adds what every loss removes, repeated focus changes do not stack listeners.
 */
package unnamed;

import android.view.View;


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
            // Throws ClassCastException if the host is not a PostOfficeMapFragment.
            PostOfficeMapFragment host = (PostOfficeMapFragment) searchView.host;
            // Only observers owned by the fragment's view are removed; others stay registered.
            host.viewModel.selectEvent.removeObservers(host.getViewLifecycleOwner());
            searchView.binding.sheet.searchInput.getEditText().removeTextChangedListener(mapPresenter);
            return;
        }
        searchView.bottomSheet.setState(3);
        // The saved text is put back before the list state is chosen from it.
        searchView.binding.sheet.searchInput.setValue(searchView.searchText);
        // Three or more characters select LOCATION_SEARCHING_SUCCESS; shorter text selects
        // LOCATION_SEARCHING_EMPTY.
        searchView.updateListState(searchView.searchText.length() >= 3 ? PostOfficeSearchView.SearchState.LOCATION_SEARCHING_SUCCESS : PostOfficeSearchView.SearchState.LOCATION_SEARCHING_EMPTY);
        PostOfficeMapFragment host = (PostOfficeMapFragment) searchView.host;
        // Results are observed with the fragment's view lifecycle, so observation ends when that
        // view does.
        host.viewModel.selectEvent.observe(host.getViewLifecycleOwner(), searchView::onSearchResult);
        searchView.binding.sheet.searchInput.getEditText().addTextChangedListener(mapPresenter);
        KeyboardUtils.showKeyboard(searchView.getContext(), searchView.binding.sheet.searchInput.getEditText());
    }
}
