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
import unnamed.BackActionTarget;
import unnamed.BaseSignupFragment;
import unnamed.HelpDialog;
import unnamed.IdVerifModeSelectionViewModel;
import unnamed.ProgressStep;
import unnamed.Resource;
import unnamed.ScreenTracker;
import unnamed.VerificationModes;
import unnamed.ModesLoader;
import unnamed.ModesObserver;

/**
 * First screen of signup step 3 where the user picks online or face-to-face identity verification.
 */
public class IdVerifModeSelectionFragment extends BaseSignupFragment {

    public ScreenTracker analytics = new ScreenTracker(12);

    @BindView(R.id.online_card)
    public IdVerifModeCard onlineCard;
    @BindView(R.id.face_to_face_card)
    public IdVerifModeCard faceToFaceCard;

    public IdVerifModeSelectionViewModel viewModel;

    @Override
    public int getStepProgress() {
        return ProgressStep.STEP3_ID_VERIF_MODE_SELECTION.progress;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        viewModel = new ViewModelProvider(this).get(IdVerifModeSelectionViewModel.class);
        analytics.trackPageView();

        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed, even if the fragment itself lives on.
        viewModel.verificationModes.observe(getViewLifecycleOwner(), new ModesObserver(this, viewModel));

        IdVerifModeSelectionViewModel model = viewModel;
        // The loading state is set before the worker thread starts, so the observer sees loading
        // first and never an empty value.
        model.verificationModes.k(Resource.loading());
        // Load the verification modes in the background
        new Thread(new ModesLoader(model, 1)).start();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_id_verif_mode_selection, container, false);
    }

    @Override
    public void setupHeader(HeaderSecondary header) {
        header.setProgress(getStepProgress());
        header.setVariant(HeaderSecondary.Variant.PROGRESS);
        header.setOnBackClickListener(new ActionListener(analytics, (BackActionTarget) null));
    }

    @OnClick(R.id.help_link)
    public void onClickHelpLink() {
        analytics.trackLinkClick("en_savoir_plus_sur_la_verification", "mode_de_verification", "choix_du_mode");
        new HelpDialog(requireContext(), 0).show();
    }

    @OnClick(R.id.online_card)
    public void onClickModeOnline() {
        analytics.trackClick("en_ligne", "mode_de_verification", "choix_du_mode");
        // Online mode needs no loaded data, so it can be chosen before the modes have finished
        // loading.
        navigate(Routes.Destination.SIGNUP_STEP3_AR24_TOS, true);
    }

    @OnClick(R.id.face_to_face_card)
    public void onClickModeFaceToFace() {
        analytics.trackClick("en_face_a_face", "mode_de_verification", "choix_du_mode");
        // This reads the data currently held by the view model; if loading has not finished or
        // failed, the value may hold no modes and the next screen receives that as is.
        VerificationModes modes = (VerificationModes) viewModel.verificationModes.getValue().data;
        Bundle bundle = new Bundle();
        bundle.putSerializable("VERIFICATION_MODES", modes);
        // The loaded modes travel to the next screen as a serialized bundle argument under the key
        // "VERIFICATION_MODES", so the receiving screen must read that same key.
        hostActivity.replaceFragment(
                Routes.Destination.SIGNUP_STEP3_FACE_TO_FACE_ID_VERIF_MODE_SELECTION,
                true,
                bundle
        );
    }
}
