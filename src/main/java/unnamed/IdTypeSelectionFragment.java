/*
 * Shows the screen where the user picks an identity document type. onCreateView inflates the
 * layout and looks up each required child in turn, building the binding only when all of them are
 * present. onViewCreated then fetches the view model, attaches click listeners to four bound views
 * and logs a screen view whose provenance depends on the session's verification mode.
 * configureHeader reads that same mode to pick the progress step, so it relies on viewModel having
 * been set in onViewCreated.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.IdTypeCard;
import fr.mivaro.idn.ui.components.UnderlinedMessage;
import fr.mivaro.idn.ui.pages.signup.step2.idtypeselection.IdTypeSelectionViewModel;

public class IdTypeSelectionFragment extends BaseFragment2 {

    /**
     * One navigator per fragment; configureHeader hands it to the back-click listener.
     */
    public final IdTypeSelectionNavigator navigator = new IdTypeSelectionNavigator();
    public IdTypeSelectionViewModel viewModel;

    /**
     * Only onCreateView sets this, and onViewCreated reads it to attach listeners, so it is null
     * until the view is created.
     */
    public IdVerifModeBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(
                R.layout.fragment_id_type_selection, container, false);
        //find views
        int id = R.id.card_id_card;
        IdTypeCard idCardCard = (IdTypeCard) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
        if (idCardCard != null) {
            id = R.id.card_passport;
            IdTypeCard passportCard = (IdTypeCard) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
            if (passportCard != null) {
                id = R.id.card_residence_permit;
                IdTypeCard residencePermitCard = (IdTypeCard) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                if (residencePermitCard != null) {
                    id = R.id.documents_validity_button;
                    UnderlinedMessage error = (UnderlinedMessage) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                    if (error != null) {
                        id = R.id.header_pattern;
                        ImageView headerPattern = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                        if (headerPattern != null) {
                            id = R.id.id_type_selection_title;
                            TextView titleView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, id);
                            if (titleView != null) {
                                // The cast assumes that the layout's root is a ScrollView.
                                ScrollView rootView = (ScrollView) view;
                                binding = new IdVerifModeBinding(rootView,
                                        idCardCard,
                                        passportCard, residencePermitCard, error, headerPattern,
                                        2
                                );
                                return rootView;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; id still holds that view's ID, so the
        // message names it.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is fetched only here, so any code that reads viewModel before
        // onViewCreated sees null.
        viewModel = new ViewModelFactory(this).get(IdTypeSelectionViewModel.class);

        ((UnderlinedMessage) binding.fourthModeCard).setOnClickListener(new ClickHandler3(22, this));
        ((IdTypeCard) binding.thirdModeCard).setOnClickListener(new ContactClickListener(25, this));
        ((IdTypeCard) binding.secondModeCard).setOnClickListener(new IntClickListener(22, this));
        ((IdTypeCard) binding.firstModeCard).setOnClickListener(new IndexClickListener(22, this));

        //analytics
        VerificationMode verificationMode = viewModel.session.identityData;
        navigator.getClass();

        // Every mode reports the same screen and section and differs only in provenance. Any other
        // mode, or none chosen yet, logs nothing.
        if (verificationMode != null) switch (verificationMode) {
            case VERIDFICATION_MODE_LRE:
                AnalyticsTracker.trackViewWithProvenance("type_de_PI", "verification_des_informations", AnalyticsTracker.Provenance.LRE);
                break;
            case VERIFICATION_MODE_PVID:
                AnalyticsTracker.trackViewWithProvenance("type_de_PI", "verification_des_informations", AnalyticsTracker.Provenance.PVID);
                break;
            case VERIFICATION_MODE_POST_OFFICE:
                AnalyticsTracker.trackViewWithProvenance("type_de_PI", "verification_des_informations", AnalyticsTracker.Provenance.BP);
                break;
            case VERIFICATION_MODE_MEETING_POSTMAN:
                AnalyticsTracker.trackViewWithProvenance("type_de_PI", "verification_des_informations", AnalyticsTracker.Provenance.RDV);
                break;
            default:
                break;
        }

    }


    @Override
    public final void configureHeader(HeaderSecondary header) {
        //set progress (step 2)
        header.setProgress((viewModel.session.identityData == VerificationMode.VERIFICATION_MODE_POST_OFFICE ? ProgressStep.STEP2_ID_TYPE_SELECTION_BP : ProgressStep.STEP2_ID_TYPE_SELECTION).getProgress());

        // Back clicks go to the fragment's navigator.
        header.setOnBackClickListener(new SwitchCallback(14, navigator));

    }
}
