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
    /**
     * Set in onCreate and cleared on the first onViewCreated. Listeners and the initial country
     * handling therefore run once per fragment instance, even when the view is recreated.
     */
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
        // The view is kept and reused across view recreation, so what was entered in it survives.
        if (view == null) {
            view = new PvidBirthplaceView(requireContext(), this);
        }
        AnalyticsTracker.triggerAnalyticsEventPageViewWithAProvenance("lieu_de_naissance",
                "verification_des_informations", AnalyticsTracker.Providers.PVID);
        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saves the view's state into countryErrorState unless saveOnPause has been cleared.
        if (saveOnPause) {
            viewModel.countryErrorState.i(view.getSaveState());
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new py2(requireActivity()).a(PvidBirthplaceViewModel.class);
        // Works on a clone, so field assignments on this screen do not change the stored signup
        // identity.
        viewModel.birthplaceData = viewModel.appState.signup.user.identity.clone();

        viewModel.loadingEvent.d(getViewLifecycleOwner(),
                new SaveRestorePresenter(this, this, viewModel));
        viewModel.successEvent.d(getViewLifecycleOwner(),
                new PvidBirthplacePresenter(this, this.view, viewModel));
        viewModel.countryState.d(getViewLifecycleOwner(),
                new PvidBirthplaceCountryStatePresenter(this, this.view, viewModel));

        if (needsSetup) {
            needsSetup = false;
            NativeLibraryHolder.setup(this.view.binding.cityField);
            NativeLibraryHolder.setup(this.view.binding.countryField);
            NativeLibraryHolder.setup(this.view.binding.zipCodeField);
            NativeLibraryHolder.setup(this.view.binding.departmentField);
            this.view.binding.continueButton.setOnClickListener(new ClickListener(24, this));
            this.view.binding.countryField.setOnClickListener(new ClickHandler2(24, this));
            this.view.binding.cityField.setOnClickListener(new ClickHandler3(24, this));
            this.view.binding.departmentField.setOnClickListener(new ContactClickListener(27, this));
            viewModel.getBirthplaceInfo();
            // If a country label exists, FRANCE (any case) posts a loading state and loads its
            // cities on a background thread. Any other country is copied into birthplaceData and
            // shown directly. With no label, the country field is shown instead.
            if (Boolean.TRUE.equals(viewModel.getBirthplaceInfo().label != null && !viewModel.getBirthplaceInfo().label.isEmpty())) {
                if (viewModel.getBirthplaceInfo().label.equalsIgnoreCase("FRANCE")) {
                    String label = viewModel.getBirthplaceInfo().label;
                    viewModel.successEvent.j(States.loading());
                    new Thread(new CountryCitiesTask(viewModel, label)).start();
                } else {
                    Country country = viewModel.getBirthplaceInfo();
                    IdentityInfo birthplaceData = viewModel.birthplaceData;
                    birthplaceData.birthCountry = country.label;
                    birthplaceData.birthCountryCode = country.uuid;
                    this.view.setSelectedCountry(viewModel.getBirthplaceInfo());
                }
            } else {
                this.view.setCountryVisibility(Boolean.TRUE);
            }
        }
    }

    /**
     * If birthCity is already set, the search runs on a background thread with that stored
     * birthCity, not with cityName, after posting a loading state. Otherwise only the city fields
     * are updated from cityName.
     */
    public final void searchBirthCity(String cityName) {
        if (Boolean.TRUE.equals(viewModel.birthplaceData.birthCity != null && !viewModel.birthplaceData.birthCity.isEmpty())) {
            PvidBirthplaceViewModel model = viewModel;
            String birthCity = model.birthplaceData.birthCity;
            model.countryState.j(new LoadingState(0));
            new Thread(new CitySearchTask(14, model, birthCity)).start();
        } else {
            view.updateCityFields(cityName);
        }
    }
}
