/*
 * Shows a country code list under a text input. initView inflates and binds the views, creates the
 * adapter and sends every input value change to that adapter's onTextValueChanged.
 * setListItemOnClickListener stores the selection listener on the adapter.
 */
package fr.mivaro.idn.ui.pages.countrycodeselection;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.BaseComponentView;
import unnamed.CountryCodeAdapter;

public class CountryCodeSelectionView extends BaseComponentView {
    @BindView(2131362663)
    public TextInput textInput;
    @BindView(2131362320)
    public RecyclerView listView;
    public CountryCodeAdapter adapter;

    public CountryCodeSelectionView(Context context) {
        super(context, null);
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        inflate(context, 2131558639, this);
        ButterKnife.bind(this, this);

        adapter = new CountryCodeAdapter(getContext());

        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        // The method reference captures the adapter created above, so the adapter must exist
        // first; evaluating it on a null adapter would throw NullPointerException.
        textInput.setOnValueChangedListener(adapter::onTextValueChanged);
    }

    /**
     * Works only after initView has created the adapter.
     */
    public void setListItemOnClickListener(CountryCodeAdapter.OnCountrySelectedListener listener) {
        adapter.listener = listener;
    }
}
