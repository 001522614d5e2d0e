package unnamed;

import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch.PostmanMeetingAddressSearchView;

/**
 * The address search's callbacks: kind 0 is the choice of a suggestion, kind 1 a new search text;
 * both go to the view's listener.
 */
public final class SearchCallback implements SearchTextWatcher.Listener {
    public final PostmanMeetingAddressSearchView view;
    public final int kind;

    public SearchCallback(PostmanMeetingAddressSearchView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    public void onAddressSelected(AddressEntry address) {
        if (view.listener != null) {
            view.listener.onAddressSelected(address);
        }
    }

    @Override
    public void onSearchTextChanged(String text) {
        if (view.listener != null) {
            view.listener.onSearchTextChanged(text);
        }
    }
}
