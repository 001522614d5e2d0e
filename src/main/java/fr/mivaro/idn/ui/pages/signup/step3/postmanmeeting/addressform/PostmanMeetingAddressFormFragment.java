/*
 * Collects the address for a postman meeting during step 3 of sign-up. The view is built in code
 * as a PostmanMeetingAddressFormView. onViewCreated fills it from the postmanMeeting data held by
 * the view model's session. Each street edit re-checks the validate button against the warning and
 * the typed text. Validating writes the edited fields back to that same session object and moves
 * on to date selection.
 */
package fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform;

import fr.mivaro.idn.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.ActionListener;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.ProgressStep;

public class PostmanMeetingAddressFormFragment extends BaseSignupFragment {

    public DateSelectionTracker analytics = new DateSelectionTracker(13, "validation_saisie_adresse", "passage_facteur", "rdv");

    /**
     * A random value from 1 to Integer.MAX_VALUE - 1, fixed once per process. The form view needs
     * an id other than NO_ID for Android to save and restore its state.
     */
    public static final int VIEW_ID = new java.util.Random().nextInt(Integer.MAX_VALUE - 1) + 1;

    public PostmanMeetingAddressFormViewModel viewModel;

    public PostmanMeetingAddressFormView addressFormView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        analytics.trackPageView();
        // Binds the validate click, whose button lives inside addressFormView, so onCreateView
        // must already have created that view.
        ButterKnife.bind(this, addressFormView);
        viewModel = new ViewModelProvider(this).get(PostmanMeetingAddressFormViewModel.class);
        addressFormView.setAddress(viewModel.session.postmanMeeting.address);
        addressFormView.setAccessInformation(viewModel.session.postmanMeeting.accessInformation);
        addressFormView.setAdditionalInformation(viewModel.session.postmanMeeting.additionalInformation);
        // Attached last, after setAddress above has set the warning and button state that the
        // listener reads.
        addressFormView.setOnAdressTextInputValueChangedListener(this::onStreetAddressChanged);
    }

    /** The street must be given, and the zip code one the postman serves (no warning shown). */
    public void onStreetAddressChanged(String streetAddress) {
        // A visible warning keeps the button disabled whatever is typed. Otherwise "   " trims to
        // empty and disables the button, while "12 Main St" enables it.
        boolean blocked = addressFormView.hintWarning.getVisibility() == View.VISIBLE;
        addressFormView.validateButton.setEnabled(!blocked && streetAddress != null && !streetAddress.trim().isEmpty());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        addressFormView = new PostmanMeetingAddressFormView(requireContext());
        addressFormView.setId(VIEW_ID);
        return addressFormView;
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        header.setOnBackClickListener(new ActionListener(analytics, null));
    }

    @Override
    public int getProgress() {
        return ProgressStep.STEP3_POSTMAN_MEETING_ADDRESS_FORM.getProgress();
    }

    @OnClick(R.id.button)
    public void onClickValidateButton() {
        analytics.trackValidateClick();

        // Only the street line is copied back into the session's address; its zip code and city
        // stay as they were loaded.
        viewModel.session.postmanMeeting.address.address = addressFormView.getStreetAddress();
        viewModel.session.postmanMeeting.accessInformation = addressFormView.getAccessInformation();
        viewModel.session.postmanMeeting.additionalInformation = addressFormView.getAdditionalInformation();

        navigate(
                Routes.Destination.SIGNUP_STEP3_POSTMAN_MEETING_DATE_SELECTION,
                true
        );
    }
}
