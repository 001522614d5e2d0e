/*
 * Builds a city search screen: initView inflates the layout, binds the four views and attaches a
 * text watcher to editText, and the constructor then puts a city adapter into the list. The
 * adapter and the watcher each get a CitySelectionCallback on this view. The adapter's callback is
 * built with 1 and the watcher's with 0. The listener given to the constructor is kept on the view
 * for them. setLoading switches between the progress bar and the list.
 */
package fr.mivaro.idn.ui.pages.cityselection;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.mivaro.idn.ui.components.input.TextInput;

import unnamed.SearchTextWatcher;
import unnamed.CitySelectionCallback;
import unnamed.BaseComponentView;

public class CitySelectionView extends BaseComponentView {
    @BindView(2131362663)
    public TextInput textInput;
    @BindView(2131362471)
    public ProgressBar progressBar;
    @BindView(2131362486)
    public RecyclerView recyclerView;
    @BindView(2131362105)
    public EditText editText;

    public CityAdapter cityAdapter;
    public CitySelectionListener cityListener;
    public OnEditTextChangedListener editTextChangedListener;

    public CitySelectionView(Context context, CitySelectionListener listener) {
        super(context, null);
        cityListener = listener;
        // recyclerView must already be bound here, and the only binding shown is the
        // ButterKnife.bind call in initView.
        cityAdapter = new CityAdapter(new CitySelectionCallback(this, 1));
        recyclerView.setAdapter(cityAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    private SearchTextWatcher getSearchTextWatcher() {
        return new SearchTextWatcher(this, new CitySelectionCallback(this, 0));
    }

    @Override
    public void initView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // The layout is inflated before binding because bind looks the views up among this view's
        // children. editText must be bound before the watcher is attached to it.
        inflate(context, 2131558638, this);
        ButterKnife.bind(this, this);
        editText.addTextChangedListener(getSearchTextWatcher());
    }

    public void setLoading(boolean isLoading) {
        if (isLoading) {
            progressBar.setVisibility(VISIBLE);
            recyclerView.setVisibility(INVISIBLE);
        } else {
            progressBar.setVisibility(INVISIBLE);
            recyclerView.setVisibility(VISIBLE);
        }
    }

    public void setOnEditTextChangedListener(OnEditTextChangedListener listener) {
        editTextChangedListener = listener;
    }

    public void setTextInputLabel(String stringValue) {
        textInput.setLabel(stringValue);
    }

    public interface CitySelectionListener extends CityAdapter.CityAdapterListener { }

    public interface OnEditTextChangedListener { }
}
