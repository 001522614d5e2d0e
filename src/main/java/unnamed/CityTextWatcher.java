package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the birth city typed for a birth abroad in the sign-up, and refreshes the birthplace form.
 */
public final class CityTextWatcher implements TextWatcher {
    public final BirthplaceFragment fragment;

    public CityTextWatcher(BirthplaceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence text, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        fragment.viewModel.signupFlowState.birthPlace = editable.toString().trim();
        fragment.binding.updateState();
    }
}
