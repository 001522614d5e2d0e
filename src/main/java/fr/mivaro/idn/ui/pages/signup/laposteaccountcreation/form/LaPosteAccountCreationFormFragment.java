/*
 * Collects civility, first name, last name and a marketing opt-in for signup, then moves to the
 * password step. The values are written into the view model's signup data object. onCreateView
 * builds the form view and binds the two click handlers to it. onViewCreated then starts the flow
 * step, gets the view model and fills the fields from the stored identity. The view model is
 * assigned only in onViewCreated, so the validation handler depends on that having run first.
 */
package fr.mivaro.idn.ui.pages.signup.laposteaccountcreation.form;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.SwitchButton;
import fr.mivaro.idn.ui.dialogs.bottom.LaPosteDataCollectionDialog;

import unnamed.BaseFragment;
import unnamed.FlowStep;
import unnamed.FormChangeListener;
import unnamed.LaPosteAccountCreationViewModel;
import unnamed.RandomUtils;
import unnamed.SignupData;
import unnamed.SignupViewModel;
import unnamed.RegistrationForm;

public class LaPosteAccountCreationFormFragment extends BaseFragment implements LaPosteAccountCreationFormView.FormListener {
    /**
     * Drawn once when the class loads, as a value of at least 1. Every instance of this fragment
     * therefore gives its form view the same id, and Android needs that id to save and restore the
     * view's state on recreation.
     */
    public static final int VIEW_ID = RandomUtils.nextInt(1, Integer.MAX_VALUE);

    public LaPosteAccountCreationViewModel viewModel;

    public FlowStep flow = new FlowStep(8);

    public LaPosteAccountCreationFormView formView;

    @Override
    public void setupHeader(HeaderSecondary headerSecondary) {
        // Back taps go to the flow step rather than being handled here.
        headerSecondary.setOnBackClickListener(flow::onBackClick);
        headerSecondary.setVariant(HeaderSecondary.Variant.TEXT);
        headerSecondary.setTitle(2131821104);
    }

    @OnClick(R.id.personal_data_collection_link)
    public void onClickPersonalDataCollectionLink() {
        new LaPosteDataCollectionDialog(requireContext()).show();
    }

    @OnClick(R.id.button)
    public void onClickValidationButton() {
        SignupViewModel viewModel = this.viewModel;
        // 2 when the left choice ("F") is selected, 1 otherwise
        int intCivility = formView.switchButton.getValue().name().equals(SwitchButton.SelectedValue.LEFT.toString()) ? 2 : 1;
        String firstName = formView.textInputFirstName.getValue();
        String lastName = formView.textInputLastName.getValue();
        boolean discovery = formView.checkboxMarketingFromLaPoste.isChecked2();
        // Writes into the view model's signup data object in place; it is not a copy.
        SignupData signupData = viewModel.signupData;
        signupData.civility = intCivility;
        signupData.firstName = firstName;
        signupData.lastName = lastName;
        signupData.marketingOptIn = discovery;
        navigateTo(Routes.Destination.SIGNUP_LAPOSTE_ACCOUNT_CREATION_PASSWORD, true);
        // Runs after navigation has been requested, so the step is marked complete only once the
        // next destination is queued.
        flow.complete();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        formView = new LaPosteAccountCreationFormView(requireContext());
        formView.setId(VIEW_ID);
        formView.listener = this;
        // The indices 0 and 1 tell the two checkbox listeners apart; the view itself registers 2
        // and 3 for the switch and the name fields.
        formView.checkboxTos.setOnCheckBoxClickListener(new FormChangeListener(formView, 0));
        formView.checkboxMarketingFromLaPoste.setOnCheckBoxClickListener(new FormChangeListener(formView, 1));
        // Binding against formView attaches the two @OnClick handlers through the companion
        // _ViewBinding class. It must come after the view is built, because the ids are looked up
        // inside that view.
        ButterKnife.bind(this, formView);
        return formView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        flow.start();

        // Scoped to this fragment, so the same instance survives configuration changes but not
        // removal of the fragment.
        viewModel = new ViewModelProvider(this).get(LaPosteAccountCreationViewModel.class);

        RegistrationForm userInfo = viewModel.signupData.userInfo;
        String civility = userInfo.identity.civility;
        // Only "F" and "M" preselect a side; any other value, null included, leaves the switch
        // untouched. Putting the constant first avoids a NullPointerException when civility is
        // null.
        if ("F".equals(civility)) {
            formView.switchButton.setSelectedValue(SwitchButton.SelectedValue.LEFT);
        } else if ("M".equals(civility)) {
            formView.switchButton.setSelectedValue(SwitchButton.SelectedValue.RIGHT);
        }
        formView.textInputFirstName.setValue(userInfo.identity.firstName);
        formView.textInputLastName.setValue(userInfo.identity.lastName);
    }
}
