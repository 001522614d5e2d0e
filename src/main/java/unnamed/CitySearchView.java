package unnamed;

/**
 * Written from its callers in util: only the members they use.
 */
public interface CitySearchView {
    Object binding = null;

    void setOnEditTextChangedListener(unnamed.CitySelectionFragment a0);

    void setTextInputLabel(String a0);

    public interface OnCitySelectedListener {
    }

    public interface OnEditTextChangedListener {
    
        void onCitySelected(unnamed.City a0);
    }
}
