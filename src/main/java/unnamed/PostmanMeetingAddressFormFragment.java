package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.pages.signup.step3.postmanmeeting.addressform.PostmanMeetingAddressFormViewModel;

import java.util.Objects;

public class PostmanMeetingAddressFormFragment extends HeaderFragment {

    /**
     * nextInt gives 0 to MAX_VALUE - 1, so the id is always positive and never View.NO_ID. It is
     * static, so every instance in a process shares it. The platform saves view state only for
     * views with an id.
     */
    public static final int CONTAINER_ID = RandomSource.random.nextInt(Integer.MAX_VALUE) + 1;
    public BottomAddressInput addressView;
    public PostmanMeetingAddressFormViewModel viewModel;
    public final PlainFragment backHandler = new PlainFragment();

    @Override
    public final void configureHeader(HeaderSecondary header) {
        super.configureHeader(header);
        // Fails at once here rather than later, when the back click runs.
        Objects.requireNonNull(backHandler);
        header.setOnBackClickListener(new SwitchingCallback(18, backHandler));
    }

    @Override
    public final View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        addressView = new BottomAddressInput(requireContext());
        addressView.setId(CONTAINER_ID);
        return addressView;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        backHandler.getClass();
        // Records this screen with RDV provenance.
        AnalyticsTracker.trackViewWithProvenance(
                "validation_saisie_adresse",
                "passage_facteur",
                AnalyticsTracker.Provenance.RDV);

        addressView.binding.submitButton.setOnClickListener(new IntClickListener(24, this));
        // Must be assigned before the setters below read its session.
        viewModel =
                new ModelProvider(this)
                        .get(PostmanMeetingAddressFormViewModel.class);

        // Prefills the form from the session, so earlier entries reappear when the user returns.
        addressView.setAddress(viewModel.session.postmanMeeting.address);
        addressView.setAccessInformation(viewModel.session.postmanMeeting.accessInformation);
        addressView.setAdditionalInformation(viewModel.session.postmanMeeting.additionalInformation);

        addressView.setOnAdressTextInputValueChangedListener(
                new TextInputCallback(
                        12,
                        this));
    }

    @Override
    public final int getStepProgress() {
        // The progress value comes from the step enum, not from this screen.
        return ProgressStep.STEP3_POSTMAN_MEETING_ADDRESS_FORM.getProgress();
    }
}
