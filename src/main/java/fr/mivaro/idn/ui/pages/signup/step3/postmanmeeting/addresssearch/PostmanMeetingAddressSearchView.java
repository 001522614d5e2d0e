/*
 * Shows a search box over a vertical list of address matches, and switches between the list, a
 * no-results message and the input's hint according to the results it is given. initView inflates
 * the layout into this view and binds the children. It then wires an AddressSearchAdapter and a
 * text watcher, each given its own SearchCallback built on this view. setSearchResults sets that
 * visibility for each new result list, and setListener only stores the listener in a public field.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addresssearch;

import fr.mivaro.idn.R;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.input.TextInput;

import java.util.List;

import unnamed.AddressEntry;
import unnamed.BaseComponentView;
import unnamed.SearchCallback;
import unnamed.SearchTextWatcher;

public class PostmanMeetingAddressSearchView extends BaseComponentView {
    public static final int DEFAULT_FLAG = 0;

    @BindView(2131362486)
    public RecyclerView recyclerView;
    @BindView(R.id.text_input_editText)
    public EditText editText;
    @BindView(2131362026)
    public ScrollView noResultsMessageContainer;
    @BindView(2131362681)
    public TextView noResultsTextView;
    @BindView(2131362663)
    public TextInput textInput;

    public AddressSearchAdapter adapter;
    public SearchListener listener;

    public interface SearchListener {
        void onSearchTextChanged(String text);

        void onAddressSelected(AddressEntry address);
    }

    public PostmanMeetingAddressSearchView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // Inflation must come before ButterKnife.bind, and bind must come before the lines below.
        // The adapter setup and the text watcher use recyclerView and editText, which are null
        // until bound.
        RelativeLayout.inflate(context, 2131558684, this);
        ButterKnife.bind(this, this);
        adapter = new AddressSearchAdapter();
        adapter.callback = new SearchCallback(this, 0);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        editText.addTextChangedListener(getSearchTextWatcher());
    }

    public void setListener(SearchListener listener) {
        this.listener = listener;
    }

    /**
     * searchResults must not be null. An empty list hides the list without clearing the adapter's
     * old items. It shows the no-results message only when the trimmed query has 3 or more
     * characters: "  ab " keeps the hint, while "Rue" shows the message. A non-empty list replaces
     * the adapter's items and redraws them all.
     */
    public void setSearchResults(List<AddressEntry> searchResults) {
        if (searchResults.size() == 0) {
            if (editText.getText().toString().trim().length() >= 3) {
                textInput.setHintVisibility(8);
                noResultsTextView.setVisibility(View.VISIBLE);
                noResultsMessageContainer.setVisibility(View.VISIBLE);
            } else {
                textInput.setHintVisibility(0);
                noResultsTextView.setVisibility(View.GONE);
                noResultsMessageContainer.setVisibility(View.GONE);
            }
            recyclerView.setVisibility(View.GONE);
        } else {
            textInput.setHintVisibility(8);
            noResultsTextView.setVisibility(View.GONE);
            noResultsMessageContainer.setVisibility(View.GONE);
            AddressSearchAdapter q = adapter;
            q.items = searchResults;
            q.notifyDataSetChanged();
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private SearchTextWatcher getSearchTextWatcher() {
        return new SearchTextWatcher(this, new SearchCallback(this, 1));
    }
}
