/*
 * A search view that lists towns in a RecyclerView and shows a description when there are no
 * results. The constructor creates a CityListAdapter around the given listener and attaches it to
 * the list. setSearchResults gives that adapter the new towns and the current input text. All
 * child views are reached through the binding that applyStyle inflates, so the binding must be set
 * before any getter runs.
 */
package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import fr.mivaro.idn.R;

import fr.mivaro.idn.ui.components.input.TextInput;

public final class AddressSearchView extends StyleableView {

    /**
     * Any listener of this view is also the adapter's row-click listener, which is why one object
     * can serve both the view and the CityListAdapter.
     */
    public interface SearchListener extends CityListAdapter.OnCityClickListener {
        /** A town picked in the results is handled as a click on its row. */
        default void onCitySelected(City city) {
            onCityClick(city);
        }
    }


    public static final int DEFAULT_STYLE = 0;
    /** The view's layout. */
    public static final int ID = R.layout.view_address_search;

    public AddressSearchBinding binding;

    public final SearchListener cityListener;
    public CityListAdapter presenter;

    /**
     * getRecyclerView() reads the binding, so the binding must already be set when these lines
     * run, or getBinding throws.
     */
    public AddressSearchView(Context context, SearchListener listener) {
        super(context, null);
        this.cityListener = listener;
        this.presenter = new CityListAdapter(listener);
        getRecyclerView().setLayoutManager(new LinearLayoutManager(context));
        getRecyclerView().setAdapter(presenter);
    }

    /** Lists the towns found; the description shows only while there are none. */
    public final void setSearchResults(List<City> results) {
        presenter.cities = results;
        // Spaces are stripped before the text reaches the adapter, so an input of "ab c" is stored
        // as the query "abc".
        presenter.query = getTextInputView().getValue().replace(" ", "");
        // The whole list is redrawn because both the items and the query change at once.
        presenter.notifyDataSetChanged();
        // A null list is treated like an empty one, which hides the list and shows the
        // description.
        boolean found = results != null && !results.isEmpty();
        getRecyclerView().setVisibility(found ? VISIBLE : GONE);
        getTvDescriptionView().setVisibility(found ? GONE : VISIBLE);
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The inflated root is then added to this view as a child.
        setBinding(AddressSearchBinding.inflate(LayoutInflater.from(context), this));
        addView(getBinding().root);
    }

    public final void setBinding(AddressSearchBinding addressSearchBinding) {
        binding = addressSearchBinding;
    }

    public final AddressSearchBinding getBinding() {
        AddressSearchBinding addressSearchBinding = binding;
        if (addressSearchBinding != null) {
            return addressSearchBinding;
        }
        // The Kotlin Intrinsics call throws UninitializedPropertyAccessException naming "binding",
        // so this method never returns null.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public final RecyclerView getRecyclerView() {
        return getBinding().recyclerView;
    }

    public final TextInput getTextInputView() {
        return getBinding().textInput;
    }

    public final TextView getTvDescriptionView() {
        return getBinding().tvDescription;
    }

}
