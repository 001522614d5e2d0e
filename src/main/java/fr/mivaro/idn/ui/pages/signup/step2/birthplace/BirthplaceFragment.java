/*
 * Drives the birthplace form of signup step 2. onCreateView builds a BirthplaceView. onViewCreated
 * then binds the handlers, registers result listeners for the city and country pickers, takes the
 * activity-scoped BirthplaceViewModel and shows its birth country. Pickers get the current label
 * through a Bundle and answer through the parent fragment manager, while typed city text goes
 * straight into the view model's identity. Validation goes to the identity summary, opens the
 * save-document dialog, or submits the identity on a background thread, depending on the
 * identity's safe account.
 */
package fr.mivaro.idn.ui.pages.signup.step2.birthplace;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.dialogs.bottom.savedocs.SaveDocumentToDigiposteDialog;
import fr.mivaro.idn.ui.pages.cityselection.CitySelectionArgs;
import fr.mivaro.idn.ui.pages.countryselection.CountrySelectionArgs;

import java.util.Objects;

import unnamed.ActionListener;
import unnamed.BaseFragment;
import unnamed.BirthplaceFragmentListener;
import unnamed.BirthplaceObserver;
import unnamed.BirthplaceTracker;
import unnamed.BirthplaceViewModel;
import unnamed.ProgressStep;
import unnamed.RequestState;
import unnamed.SubmitIdentityTask;

public class BirthplaceFragment extends BaseFragment implements BirthplaceView.Callback2 {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    public BirthplaceView view;
    public BirthplaceViewModel viewModel;
    public BirthplaceTracker tracker = new BirthplaceTracker(10);

    /**
     * Progress starts at the not-filled step, and BirthplaceView.updateValidateState switches it
     * once country and city are set; requireNonNull makes a missing tracker fail here instead of
     * on a back press.
     */
    @Override
    public void configureHeader(HeaderSecondary headerSecondary) {
        headerSecondary.setBackButtonVisible(true);
        headerSecondary.setEndButtonVisible(false);
        Objects.requireNonNull(this.tracker);
        headerSecondary.setOnBackClickListener(new ActionListener(this.tracker, null));
        headerSecondary.setProgress(ProgressStep.STEP2_BIRTHPLACE_NOT_FILLED.progress);
        headerSecondary.setVariant(HeaderSecondary.Variant.PROGRESS);
    }

    /**
     * There are three outcomes by identity.safeAccount: null goes to the identity summary, an
     * account with hasSafe opens the save-document dialog, and any other account submits the
     * identity directly.
     */
    @OnClick
    public void onClickValidateButton() {
        this.tracker.trackValidateClick("valider_lieu_de_naissance", "scan_de_la_PI", "completion_lieu_de_naissance");
        BirthplaceViewModel birthplaceViewModel = this.viewModel;

        if (birthplaceViewModel.identity.safeAccount == null) {
            navigate(Routes.Destination.SIGNUP_STEP2_IDENTITY_SUMMARY, true);
        } else if (birthplaceViewModel.identity.safeAccount.hasSafe) {
            SaveDocumentToDigiposteDialog saveDocumentToDigiposteDialog = new SaveDocumentToDigiposteDialog(new BirthplaceFragmentListener(this, 2));

            saveDocumentToDigiposteDialog.show(getChildFragmentManager(), saveDocumentToDigiposteDialog.getTag());
        } else {
            BirthplaceViewModel currentViewModel = this.viewModel;

            // The loading state is set before the task thread starts; the submission runs off the
            // main thread, and the BirthplaceObserver watching state reacts to what follows.
            currentViewModel.state.k(RequestState.loading());
            new Thread(new SubmitIdentityTask(currentViewModel)).start();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.view = new BirthplaceView(requireContext(), this);

        return this.view;
    }

    /**
     * The current label is passed as ARG_TEXT_INPUT_LABEL so the picker can start from it; the
     * chosen city comes back through the CitySelectionArgs.RESULT_KEY listener set in
     * onViewCreated.
     */
    @OnClick
    public void onSbCityClicked() {
        this.tracker.trackClick("commune_de_naissance", "scan_de_la_PI", "completion_lieu_de_naissance");
        String currentValue = this.view.sbCity.getLabel();
        Bundle args = new Bundle();
        args.putString("ARG_TEXT_INPUT_LABEL", currentValue);
        navigator.navigate(Routes.Destination.CITY_SELECTION, true, args);
    }

    @OnClick
    public void onSbCountryClicked() {
        this.tracker.trackClick("pays_de_naissance", "scan_de_la_PI", "completion_lieu_de_naissance");
        String currentValue = this.view.sbCountry.getLabel();
        Bundle args = new Bundle();
        args.putString("ARG_TEXT_INPUT_LABEL", currentValue);
        navigator.navigate(Routes.Destination.COUNTRY_SELECTION, true, args);
    }

    /**
     * Keeps the typed city name in the shared identity, where the identity summary falls back to
     * it when no birthCity was picked; it needs viewModel, which onViewCreated assigns.
     */
    @OnTextChanged
    public void onTextInputValueChanged(CharSequence value) {
        this.viewModel.identity.birthCityName = value.toString();
    }

    @Override
    public void onViewCreated(View view2, Bundle savedInstanceState) {
        super.onViewCreated(view2, savedInstanceState);
        this.tracker.trackScreen();
        ButterKnife.bind(this, view2);
        // Registered with this fragment as lifecycle owner, so each listener is dropped when the
        // fragment is destroyed.
        getParentFragmentManager().setFragmentResultListener(CitySelectionArgs.RESULT_KEY, this, new BirthplaceFragmentListener(this, 0));
        getParentFragmentManager().setFragmentResultListener(CountrySelectionArgs.RESULT_KEY, this, new BirthplaceFragmentListener(this, 1));

        // Scoped to the activity, so this instance is shared with the activity's other fragments.
        BirthplaceViewModel birthplaceViewModel = new ViewModelProvider(requireActivity()).get(BirthplaceViewModel.class);

        this.viewModel = birthplaceViewModel;
        birthplaceViewModel.state.observe(getViewLifecycleOwner(), new BirthplaceObserver(this, this, birthplaceViewModel));
        BirthplaceView birthplaceView = this.view;

        // Runs last because it needs both the view and the view model; birthCountry must be
        // non-null, as showCountry reads its label and code.
        birthplaceView.showCountry(this.viewModel.identity.birthCountry);
    }

}
