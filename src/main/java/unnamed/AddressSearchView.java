package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.mivaro.idn.ui.components.input.TextInput;

/**
 * Search view whose layout is inflated in initView; binding stays null until that runs.
 */
public final class AddressSearchView extends StyleableView {

    public interface SearchListener extends CityListAdapter.OnCityClickListener { }


    public static final int DEFAULT_STYLE = 0;

    public AddressSearchBinding binding;

    public final SearchListener listener;
    public CityListAdapter presenter;

    public AddressSearchView(Context context, SearchListener listener) {
        super(context, null);
        this.listener = listener;
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // binding is set before addView because getBinding throws while it is unset.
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
        // If throwUninitialized ever returns, throw null raises a NullPointerException, so this
        // method never returns null.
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
