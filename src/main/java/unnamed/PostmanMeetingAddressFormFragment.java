/*
 * Shows the address form of the postman-meeting step. The view is built in code and prefilled from
 * the session's postmanMeeting data, and its submit button writes the edited values back into that
 * same session object before moving on to date selection. The street input's listener enables the
 * submit button only when a street is typed and the warning hint is hidden.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel;

import java.util.Objects;

public class PostmanMeetingAddressFormFragment extends HeaderFragment {

    /**
     * nextInt gives 0 to MAX_VALUE - 1, so the +1 keeps the id between 1 and Integer.MAX_VALUE;
     * one value is shared by every instance.
     */
    public static final int CONTAINER_ID = new java.util.Random().nextInt(Integer.MAX_VALUE) + 1;
    public BottomAddressInput addressView;
    public PostmanMeetingAddressFormViewModel viewModel;
    public final DateSelectionTracker backHandler = new DateSelectionTracker(13, "validation_saisie_adresse", "passage_facteur", "rdv");

    @Override
    public final void configureHeader(HeaderSecondary header) {
        super.configureHeader(header);
        Objects.requireNonNull(backHandler);
        // Back clicks go through backHandler, the same tracker whose screen name is used for the
        // view event.
        header.setOnBackClickListener(new ActionListener(backHandler));
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // Built in code rather than inflated, and the fixed id is set on it directly.
        addressView = new BottomAddressInput(requireContext());
        addressView.setId(CONTAINER_ID);
        return addressView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backHandler.getClass();
        AnalyticsTracker.trackViewWithProvenance(
                "validation_saisie_adresse",
                "passage_facteur",
                AnalyticsTracker.Provenance.RDV);

        addressView.binding.submitButton.setOnClickListener(v -> onSubmit());
        // Must come before the prefill lines below, which read from viewModel.session.
        viewModel =
                new ViewModelProvider(this)
                        .get(PostmanMeetingAddressFormViewModel.class);

        addressView.setAddress(viewModel.session.postmanMeeting.address);
        addressView.setAccessInformation(viewModel.session.postmanMeeting.accessInformation);
        addressView.setAdditionalInformation(viewModel.session.postmanMeeting.additionalInformation);

        addressView.setOnAdressTextInputValueChangedListener(this::onStreetAddressChanged);
    }

    /**
     * The form can be sent once the street is given, unless the zip code is one the postman does
     * not serve (the warning is then shown).
     */
    public final void onStreetAddressChanged(String streetAddress) {
        boolean blocked = addressView.binding.hintWarning.getVisibility() == View.VISIBLE;
        // A street of only spaces trims to empty and keeps the button disabled.
        addressView.binding.submitButton.setEnabled(!blocked && streetAddress != null && !streetAddress.trim().isEmpty());
    }

    public final void onSubmit() {
        AnalyticsTracker.trackNavigationWithChapter("valide_adresse_facteur", "mode_de_verification", "mode_facteur");
        // Changed in place on the session's postmanMeeting object, the same one the form was
        // prefilled from.
        ProofState meeting = viewModel.session.postmanMeeting;
        meeting.address.address = addressView.getStreetAddress();
        meeting.accessInformation = addressView.getAccessInformation();
        meeting.additionalInformation = addressView.getAdditionalInformation();
        navigateTo(NavigableActivity.StepType.SIGNUP_STEP3_POSTMAN_MEETING_DATE_SELECTION, true);
    }

    @Override
    public final int getProgress() {
        return ProgressStep.STEP3_POSTMAN_MEETING_ADDRESS_FORM.getProgress();
    }
}
