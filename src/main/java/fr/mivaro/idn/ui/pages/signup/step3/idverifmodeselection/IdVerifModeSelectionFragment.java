/*
 * Lets the user choose between an online and a face-to-face identity check in step 3 of sign-up.
 * On view creation it gets a fragment-scoped IdVerifModeSelectionViewModel, observes its
 * verifStateEvent, publishes a loading state and runs loadVerificationConfig on a new thread.
 * onModesChanged then turns each published Response into enabled or disabled cards. The online
 * card leads to the SIGNUP_STEP3_AR24_TOS destination. The face-to-face card forwards the loaded
 * VerificationConfig to the next selection screen in a Bundle. The page view and every click are
 * reported through the analytics tracker.
 */
package fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.R;
import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.IdVerifModeCard;

import unnamed.ActionListener;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.HelpDialog;
import unnamed.ModeConfig;
import unnamed.ProgressStep;
import unnamed.Response;
import unnamed.VerificationConfig;
import unnamed.VerificationMode;
import unnamed.ModesObserver;

public class IdVerifModeSelectionFragment extends BaseSignupFragment {

    public DateSelectionTracker analytics = new DateSelectionTracker(12, "choix_du_mode", "mode_de_verification", "choix_du_mode");

    @BindView(R.id.online_card)
    public IdVerifModeCard onlineCard;
    @BindView(R.id.face_to_face_card)
    public IdVerifModeCard faceToFaceCard;

    /**
     * Set in onViewCreated. Both onModesChanged and onClickModeFaceToFace read it, so both rely on
     * the view having been created first.
     */
    public IdVerifModeSelectionViewModel viewModel;

    @Override
    public int getProgress() {
        return ProgressStep.STEP3_ID_VERIF_MODE_SELECTION.getProgress();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewModel = new ViewModelProvider(this).get(IdVerifModeSelectionViewModel.class);
        analytics.trackPageView();

        // The observer is tied to the view lifecycle, so it stops receiving values once the view
        // is destroyed. It is registered before any value is published below, so the latest value
        // is delivered once the view is started.
        viewModel.verifStateEvent.observe(getViewLifecycleOwner(), this::onModesChanged);

        IdVerifModeSelectionViewModel model = viewModel;
        // setValue is called here on the main thread, before the loader starts, so the screen is
        // in LOADING while the config is fetched.
        model.verifStateEvent.setValue(Response.loading());
        // Load the verification modes in the background
        new Thread(model::loadVerificationConfig).start();
    }

    /** Once loaded, each card is offered when one of its modes can be chosen; a failure shows the error. */
    public void onModesChanged(Response response) {
        // LOADING is ignored. Any status other than SUCCESS goes to ModesObserver.showError and
        // leaves both cards untouched.
        if (response.status == Response.Status.LOADING) {
            return;
        }
        if (response.status != Response.Status.SUCCESS) {
            ModesObserver.showError(this, response);
            return;
        }
        // A fresh ModeConfig wraps the loaded config before the availability checks below run.
        viewModel.modeConfig = new ModeConfig();
        viewModel.modeConfig.config = (VerificationConfig) response.data;
        onlineCard.setAvailable(viewModel.isAvailable(VerificationMode.VERIDFICATION_MODE_LRE));
        // Face to face is offered if either the post office mode or the postman meeting mode is
        // available. For example, post office unavailable with postman meeting available still
        // enables this card.
        faceToFaceCard.setAvailable(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_POST_OFFICE)
                || viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_verif_mode_selection, container, false);
    }

    @Override
    public void configureHeader(HeaderSecondary header) {
        header.setProgress(getProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        header.setOnBackClickListener(new ActionListener(analytics, null));
    }

    @OnClick(R.id.help_link)
    public void onClickHelpLink() {
        analytics.trackLinkClick("en_savoir_plus_sur_la_verification", "mode_de_verification", "choix_du_mode");
        new HelpDialog(requireContext(), 0).show();
    }

    @OnClick(R.id.online_card)
    public void onClickModeOnline() {
        analytics.trackClick("en_ligne", "mode_de_verification", "choix_du_mode");
        navigate(Routes.Destination.SIGNUP_STEP3_AR24_TOS, true);
    }

    @OnClick(R.id.face_to_face_card)
    public void onClickModeFaceToFace() {
        analytics.trackClick("en_face_a_face", "mode_de_verification", "choix_du_mode");
        // Reads the data of the latest Response on verifStateEvent, so the config forwarded is the
        // last one published. VerificationConfig must be Serializable for putSerializable to
        // accept it.
        VerificationConfig modes = (VerificationConfig) viewModel.verifStateEvent.getValue().data;
        Bundle bundle = new Bundle();
        bundle.putSerializable("VERIFICATION_MODES", modes);
        navigate(
                Routes.Destination.SIGNUP_STEP3_FACE_TO_FACE_ID_VERIF_MODE_SELECTION,
                true,
                bundle
        );
    }
}
