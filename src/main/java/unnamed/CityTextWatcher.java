package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Follows the birth town typed by hand on a birthplace step: each change re-evaluates the
 * continue button.
 */
public final class CityTextWatcher implements TextWatcher {
    public final Runnable onChange;

    public CityTextWatcher(PvidBirthplaceView view) {
        this.onChange = view::updateSubmitState;
    }

    public CityTextWatcher(BirthplaceFragment fragment) {
        this.onChange = () -> fragment.binding.updateState();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        onChange.run();
    }
}
