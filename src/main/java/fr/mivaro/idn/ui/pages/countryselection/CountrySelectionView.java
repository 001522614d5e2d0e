/*
 * Shows a country list with a progress bar and a text input. initView inflates and binds the
 * views, builds a CountryAdapter that shares one StickyHeaderDecoration with the list, and sends
 * each input value change to the adapter's onTextValueChanged. Callers then set the click
 * listener, the label, the loading state and the countries.
 */
package fr.mivaro.idn.ui.pages.countryselection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.input.TextInput;

import java.util.List;

import unnamed.StickyHeaderDecoration;
import unnamed.Country;
import unnamed.BaseComponentView;

public class CountrySelectionView extends BaseComponentView {
    @BindView(2131362486)
    public RecyclerView recyclerView;
    @BindView(2131362663)
    public TextInput textInput;
    @BindView(2131362471)
    public ProgressBar progressBar;
    public CountryAdapter adapter;

    public CountrySelectionView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, 2131558640, this);
        ButterKnife.bind(this, this);

        StickyHeaderDecoration decoration = new StickyHeaderDecoration(getContext());
        adapter = new CountryAdapter();
        // The adapter and the list get the same decoration instance.
        adapter.stickyHeaderDecoration = decoration;
        recyclerView.g(decoration);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        textInput.setOnValueChangedListener(adapter::onTextValueChanged);
    }

    public void setListItemOnClickListener(CountryAdapter.CountryAdapterListener listener) {
        adapter.listener = listener;
    }

    /**
     * After each call exactly one of the two views is VISIBLE, and INVISIBLE keeps the hidden
     * view's space in the layout. setLoading(true) shows the bar over a hidden list, and
     * setLoading(false) does the reverse.
     */
    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(VISIBLE);
            recyclerView.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(INVISIBLE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setTextInputLabel(String stringValue) {
        textInput.setLabel(stringValue);
    }

    /**
     * Stores the given list itself, not a copy, so later changes made by the caller show up in the
     * adapter; a null list is stored as is.
     */
    public void setCountries(List<Country> countries) {
        adapter.countries = countries;
        adapter.f();
    }
}
