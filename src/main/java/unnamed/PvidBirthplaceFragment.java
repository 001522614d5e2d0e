/*
 * Runs the birthplace step of the signup flow. It builds or reuses one PvidBirthplaceView, fills
 * the view model's birthplaceData from the stored identity and connects three view-model streams
 * to presenters. needsSetup is raised in onCreate and cleared in onViewCreated, so field hiding,
 * click wiring and the first country decision happen once per fragment creation, even when the
 * view is reused. Country and city lookups run on new threads after their state is set to loading.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step2.pvid.birthplace.PvidBirthplaceViewModel;

import java.util.List;

public class PvidBirthplaceFragment extends BaseFragment2 implements PvidBirthplaceView.Callback {

    public static final int ZERO = 0;
    public final PvidBirthplaceTracker helper = new PvidBirthplaceTracker();
    public boolean needsSetup = false;
    public boolean saveOnPause = true;
    public PvidBirthplaceView view;
    public PvidBirthplaceViewModel viewModel;
    public City selectedItem;
    public List<City> suggestions;
    public List<City> previousSuggestions;

    @Override
    public final void setupHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setEndButtonVisible(false);
        headerSecondary.setBackButtonVisible(true);
        headerSecondary.setProgress(ProgressStep.STEP2_PVID_BIRTHPLACE.getProgress());
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        needsSetup = true;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is created once and returned again on later calls, so its contents and
        // listeners survive a return to this step.
        if (view == null) {
            view = new PvidBirthplaceView(requireContext(), this);
        }
        // Runs on every onCreateView, so each display of the step is tracked again.
        helper.trackView();
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the view's state into countryErrorState when leaving the page; clearing
        // saveOnPause skips the save.
        if (saveOnPause) {
            viewModel.countryErrorState.setValue(view.getSaveState());
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelFactory(requireActivity()).get(PvidBirthplaceViewModel.class);
        IdentityRecord pvidIdentity = viewModel.signupFlowState.pvidIdentity;
        // Rebuilt on first setup or when the view model has none; otherwise edits already in
        // birthplaceData are kept. A missing pvidIdentity passes null to IdentityForm.from.
        if (needsSetup || viewModel.birthplaceData == null) {
            viewModel.birthplaceData = IdentityForm.from(pvidIdentity != null ? pvidIdentity.identity : null);
        }

        viewModel.loadingEvent.observe(getViewLifecycleOwner(),
                new SaveRestorePresenter(this, this, viewModel));
        viewModel.successEvent.observe(getViewLifecycleOwner(),
                new PvidBirthplacePresenter(this, this.view, viewModel));
        viewModel.countryState.observe(getViewLifecycleOwner(),
                new PvidBirthplaceCountryStatePresenter(this, this.view, viewModel));

        if (needsSetup) {
            needsSetup = false;
            // Every field starts hidden; the country known or not decides which ones show.
            StyleableView.hide(this.view.binding.citySelect);
            StyleableView.hide(this.view.binding.countrySelect);
            StyleableView.hide(this.view.binding.cityInput);
            StyleableView.hide(this.view.binding.departmentSelect);
            this.view.binding.actionButton.setOnClickListener(new ClickListener(24, this));
            this.view.binding.citySelect.setOnClickListener(new ClickHandler2(24, this));
            this.view.binding.countrySelect.setOnClickListener(new ClickHandler3(24, this));
            this.view.binding.departmentSelect.setOnClickListener(new ContactClickListener(27, this));
            viewModel.getBirthplaceInfo();
            // A non-empty stored country picks the path: "FRANCE", in any letter case, loads
            // country data in the background, any other country is selected directly, and no
            // country shows the country picker.
            if (Boolean.TRUE.equals(viewModel.getBirthplaceInfo().label != null && !viewModel.getBirthplaceInfo().label.isEmpty())) {
                if (viewModel.getBirthplaceInfo().label.equalsIgnoreCase("FRANCE")) {
                    String label = viewModel.getBirthplaceInfo().label;
                    PvidBirthplaceViewModel model = viewModel;
                    model.successEvent.setValue(Response.loading());
                    // model and label are read into locals first, so the thread works on the
                    // values seen now.
                    new Thread(() -> model.loadCountries(label)).start();
                } else {
                    SearchResult country = viewModel.getBirthplaceInfo();
                    IdentityForm birthplaceData = viewModel.birthplaceData;
                    // Copies the label and code into birthplaceData before showing the selection,
                    // so the two agree.
                    birthplaceData.birthCountry = country.label;
                    birthplaceData.birthCountryCode = country.code;
                    this.view.setSelectedCountry(viewModel.getBirthplaceInfo());
                }
            } else {
                this.view.setCountryVisibility(Boolean.TRUE);
            }
        }
    }

    /**
     * The argument is used only when birthplaceData has no birth city. Otherwise the stored
     * birthCity is searched, and countryState shows loading while the thread runs.
     */
    public final void searchBirthCity(String cityName) {
        if (Boolean.TRUE.equals(viewModel.birthplaceData.birthCity != null && !viewModel.birthplaceData.birthCity.isEmpty())) {
            PvidBirthplaceViewModel model = viewModel;
            String birthCity = model.birthplaceData.birthCity;
            model.countryState.setValue(Response.loading());
            new Thread(() -> model.searchCities(birthCity)).start();
        } else {
            view.updateCityFields(cityName);
        }
    }
}
