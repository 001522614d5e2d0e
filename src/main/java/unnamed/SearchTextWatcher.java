package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Passes each new text of a search field to its listener.
 */
public final class SearchTextWatcher implements TextWatcher {

    public interface Listener {
        void onSearchTextChanged(String text);
    }

    /** The view whose field is watched. */
    public final Object owner;
    public final Listener listener;

    public SearchTextWatcher(Object owner, Listener listener) {
        this.owner = owner;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        listener.onSearchTextChanged(editable.toString());
    }
}
