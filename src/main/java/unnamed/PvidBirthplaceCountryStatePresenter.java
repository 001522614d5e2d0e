package unnamed;

import androidx.lifecycle.Observer;

import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

import java.util.List;

/**
 * Follows the search of the French birth town on the PVID birthplace step: one match is picked
 * at once, several let the user pick the department, none lets the user type the town.
 */
public final class PvidBirthplaceCountryStatePresenter implements Observer<Response> {
    public final PvidBirthplaceFragment fragment;
    public final PvidBirthplaceView view;
    public final PvidBirthplaceViewModel viewModel;

    public PvidBirthplaceCountryStatePresenter(PvidBirthplaceFragment fragment, PvidBirthplaceView view, PvidBirthplaceViewModel viewModel) {
        this.fragment = fragment;
        this.view = view;
        this.viewModel = viewModel;
    }

    @Override
    public void onChanged(Response response) {
        if (response == null) {
            return;
        }
        if (response.status == Response.Status.LOADING) {
            view.setLoading(true);
            return;
        }
        view.setLoading(false);
        if (response.status != Response.Status.SUCCESS) {
            ModesObserver.showError(fragment, response);
            return;
        }
        List<City> cities = (List<City>) response.data;
        fragment.previousSuggestions = fragment.suggestions;
        fragment.suggestions = cities;
        view.updateCityFields("FRANCE");
        if (cities == null || cities.isEmpty()) {
            return;
        }
        view.binding.citySelect.setValue(viewModel.birthplaceData.birthCity);
        if (cities.size() == 1) {
            fragment.selectedItem = cities.get(0);
            view.setSelectedCity(fragment.selectedItem);
        } else {
            // The same town name in several departments: the user picks the department.
            StyleableView.configureInput(view.binding.departmentSelect);
        }
        view.updateSubmitState();
    }
}
