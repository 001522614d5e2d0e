/*
 * Custom view for entering a place of birth, made up of a country picker, a city picker or
 * free-text city field, a department field and a submit button. applyStyle inflates the layout,
 * builds the binding and watches the typed city text. The setters fill the fields from search
 * results or user input and call updateSubmitState, which enables the button once a country and at
 * least one place field hold text. The listener passed in is cast to PvidBirthplaceFragment by the
 * country setters, which call back into it to store the country or search for cities.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.SelectButton;
import fr.mivaro.idn.ui.components.input.TextInput;
import fr.mivaro.idn.ui.components.input.TextInputEditText;

import java.util.List;

@SuppressLint("ViewConstructor")
public final class PvidBirthplaceView extends StyleableView {
    /**
     * Null until applyStyle runs; nearly every other method reads it, so they must not be called
     * before the layout is inflated.
     */
    public PvidBirthplaceBinding binding;
    static {
        SharedRandom.random.nextInt(Integer.MAX_VALUE);
    }
    /**
     * The country setters cast this to PvidBirthplaceFragment, so passing any other Callback makes
     * those casts fail.
     */
    public final Callback listener;


    public PvidBirthplaceView(Context context, final Callback listener) {
        super(context, null);
        this.listener = listener;
    }

    public void setLoading(boolean loading) {
        // INVISIBLE keeps the bar's space, unlike GONE, so the layout does not shift when loading
        // toggles.
        if (loading) {
           binding.loadingBar.setVisibility(View.VISIBLE);
        } else {
            binding.loadingBar.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void applyStyle(Context context, AttributeSet attrs, int defStyleAttr) {
        // The layout is inflated without being attached; addView adds its root only after every
        // required child has been found.
        View view = LayoutInflater.from(context).inflate(R.layout.view_pvid_birthplace, this, false);
        // id is updated before each lookup so that the failure message names the view that was
        // absent.
        int id = R.id.action;
        Button action = (Button) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (action != null) {
            id = R.id.headerIllu;
            ImageView headerIllu = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (headerIllu != null) {
                id = R.id.loading;
                ProgressBar loading = (ProgressBar) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (loading != null) {
                    id = R.id.stSearch;
                    SelectButton stSearch = (SelectButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (stSearch != null) {
                        id = R.id.stnbp;
                        SelectButton stnbp = (SelectButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (stnbp != null) {
                            id = R.id.stnsb;
                            SelectButton stnsb = (SelectButton) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (stnsb != null) {
                                id = R.id.stnsbc;
                                NestedScrollView stnsbc = (NestedScrollView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                if (stnsbc != null) {
                                    id = R.id.tfBp;
                                    TextInput tfBp = (TextInput) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                    if (tfBp != null) {
                                        id = R.id.title;
                                        TextView title = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                        if (title != null) {
                                            id = R.id.titlePlaceBirth;
                                            TextView titlePlaceBirth = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                                            if (titlePlaceBirth != null) {
                                                ConstraintLayout rootView = (ConstraintLayout) view;
                                                binding = new PvidBirthplaceBinding(
                                                        rootView,
                                                        action,
                                                        loading,
                                                        stSearch,
                                                        stnbp,
                                                        stnsb,
                                                        tfBp,
                                                        title);
                                                // The inflated root is attached here, once the
                                                // binding is complete.
                                                addView(rootView);

                                                TextInputEditText et = (TextInputEditText) binding.cityInput.getEditText();
                                                // Typing in the free-text city field notifies the
                                                // watcher, which holds this view.
                                                et.addTextChangedListener(new CityTextWatcher(this));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; id holds the missing view's ID.
        final String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public void setSelectedCountryFromList(List<SearchResult> countries) {
        // A null or empty list, or a first entry without a label, shows the country picker and
        // stops here; only the first entry is ever used.
        if (countries == null
                || countries.size() <= 0
                || countries.get(0).label == null
                || countries.get(0).label.isEmpty()) {
            setCountryVisibility(true);
            return;
        }
        // The country's label and uuid are stored in the fragment's view-model form before any
        // field is updated.
        SearchResult selectedCountry = countries.get(0);
        PvidBirthplaceFragment fragment = (PvidBirthplaceFragment) this.listener;

        IdentityForm identityForm = fragment.viewModel.birthplaceData;

        String countryLabel = selectedCountry.label;
        identityForm.birthCountry = countryLabel;
        identityForm.birthCountryCode = selectedCountry.uuid;

        // A case-insensitive match on FRANCE starts a city search; any other country shows the
        // free-text city field.
        if (countryLabel.equalsIgnoreCase("FRANCE")) {
            fragment.searchBirthCity(selectedCountry.label);
        } else {
            fragment.view.binding.cityInput.setVisibility(View.VISIBLE);
        }
        binding.countrySelect.setValue(countries.get(0).label);
        // Once a country is taken from the list, the country picker is hidden.
        setCountryVisibility(false);
        updateSubmitState();
    }

    public void setSelectedCountry(SearchResult country) {
        // Choosing a country clears all three place fields, so values left from a previous country
        // do not stay behind.
        if (country != null && country.label != null && !country.label.isEmpty()) {
            binding.countrySelect.setValue(country.label);
            PvidBirthplaceFragment fragment = (PvidBirthplaceFragment) this.listener;
            PvidBirthplaceView pvidBirthplaceView = fragment.view;

            pvidBirthplaceView.binding.citySelect.setValue("");
            pvidBirthplaceView.binding.cityInput.setValue("");
            pvidBirthplaceView.binding.departmentSelect.setValue("");

            // France starts a city search; other countries switch the visible city fields through
            // updateCityFields.
            if (country.label.equalsIgnoreCase("FRANCE")) {
                fragment.searchBirthCity(country.label);
            } else {
                fragment.view.updateCityFields(country.label);
            }
        }
    }

    public void setManuallyEnteredCity(String city) {
        // Like the other field setters, this ends with updateSubmitState so that the button
        // reflects the new values.
        binding.cityInput.setValue(city);
        updateSubmitState();
    }

    public void setSelectedCity(City city) {
        // A null city is ignored, leaving the field and the button state as they were.
        if (city == null) {
            return;
        }
        binding.citySelect.setValue(city.label);
        updateSubmitState();
    }

    public void setSelectedDepartment(City dep) {
        if (dep == null || dep.label == null || dep.label.isEmpty()) {
            return;
        }
        // Shown as number and label joined by a dash; for example, a dep of 75 with the label
        // Paris reads "75 - Paris".
        binding.departmentSelect.setValue(dep.dep + " - " + dep.label);


        updateSubmitState();
    }

    public final void setCountryVisibility(Boolean visible) {
        // GONE removes the field from the layout instead of only hiding it.
        binding.countrySelect.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public final void setCityVisibility(Boolean visible) {
        binding.citySelect.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies the current text of the four place fields into a new state object.
     */
    public BirthplaceState getSaveState() {
        BirthplaceState state = new BirthplaceState();
        binding.countrySelect.getVisibility();
        state.country = binding.countrySelect.getValue();
        binding.citySelect.getVisibility();
        state.city = binding.citySelect.getValue();
        binding.cityInput.getVisibility();
        state.manualCity = binding.cityInput.getValue();
        binding.departmentSelect.getVisibility();
        state.department = binding.departmentSelect.getValue();

        return state;
    }

    public final void updateCityFields(String fragment) {
        // The department field is hidden whichever country is given. For FRANCE the city picker
        // shows and the free-text field hides; for any other country it is the reverse.
        StyleableView.hide(this.binding.departmentSelect);
        if (fragment.equalsIgnoreCase("FRANCE")) {
            binding.citySelect.setVisibility(View.VISIBLE);
            binding.cityInput.setVisibility(View.GONE);
        } else {
            binding.citySelect.setVisibility(View.GONE);
            binding.cityInput.setVisibility(View.VISIBLE);
        }
    }

    public final void updateSubmitState() {

        // A country alone is not enough: the first non-empty value among the city picker, the
        // typed city and the department counts as the place. For example, a set country with only
        // a department chosen still enables the button.
        String parametre = binding.countrySelect.getValue();
        String parametre2;
        if (!binding.citySelect.getValue().isEmpty()) {
            parametre2 = binding.citySelect.getValue();
        } else if (!binding.cityInput.getValue().isEmpty()) {
            parametre2 = binding.cityInput.getValue();
        } else if (!binding.departmentSelect.getValue().isEmpty()) {
            parametre2 = binding.departmentSelect.getValue();
        } else {
            parametre2 = "";
        }
        boolean isSubmitEnabled = !(parametre.isEmpty() || parametre2.isEmpty());
        binding.actionButton.setEnabled(isSubmitEnabled);
    }


    /**
     * A marker type with no methods; the value passed must still be the owning fragment for the
     * casts above to succeed.
     */
    public interface Callback {
    }
}
