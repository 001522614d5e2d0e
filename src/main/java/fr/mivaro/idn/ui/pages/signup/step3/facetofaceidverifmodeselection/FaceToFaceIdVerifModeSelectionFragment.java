/*
 * Offers two face-to-face identity checks, at home with the postman or at a post office, and
 * enables each card from the VerificationConfig passed in the arguments. The at-home card
 * navigates straight to the meeting address search. The post office card goes through the view
 * model's selectVerifMode, and onModeSelected turns the resulting selectModeEvent into a loader,
 * navigation to the post office map, or an error. The view model class comes from the mode
 * selection screen but is obtained with this fragment as owner, so it is a separate instance
 * holding its own modeConfig.
 */
package fr.mivaro.idn.ui.pages.signup.step3.facetofaceidverifmodeselection;

import fr.mivaro.idn.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.activities.Routes;
import fr.mivaro.idn.ui.components.HeaderSecondary;
import fr.mivaro.idn.ui.components.IdVerifFaceToFaceMethodCard;

import fr.mivaro.idn.ui.pages.signup.step3.idverifmodeselection.IdVerifModeSelectionViewModel;

import unnamed.ActionListener;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.ModeConfig;
import unnamed.ModesObserver;
import unnamed.NavigationHelper;
import unnamed.ProgressStep;
import unnamed.Response;
import unnamed.VerificationConfig;
import unnamed.VerificationMode;

public class FaceToFaceIdVerifModeSelectionFragment extends BaseSignupFragment {

	public DateSelectionTracker tracker = new DateSelectionTracker(9);

	public IdVerifModeSelectionViewModel viewModel;

	@BindView(R.id.atPostOfficeCard)
	public IdVerifFaceToFaceMethodCard atPostOfficeCard;
	@BindView(R.id.atHomeCard)
	public IdVerifFaceToFaceMethodCard atHomeCard;

	@Override
	public void configureHeader(HeaderSecondary header) {
		header.setProgress(getProgress());
		header.setVariant(HeaderSecondary.Variant.PROGRESS);
		header.setOnBackClickListener(new ActionListener(tracker, null));
	}

	@Override
	public int getProgress() {
		return ProgressStep.STEP3_FACE_TO_FACE_ID_VERIF_MODE_SELECTION.getProgress();
	}

	@OnClick(R.id.atHomeCard)
	public void onClickAtHomeCard() {
		tracker.trackClick("avec_le_facteur", "mode_de_verification", "choix_du_mode");
		// Unlike the post office card, this path records no mode through the view model before
		// leaving the screen.
		navigate(Routes.Destination.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH, true);
	}

	@OnClick(R.id.atPostOfficeCard)
	public void onClickAtPostOfficeCard() {
		tracker.trackClick("en_bureau_de_poste", "mode_de_verification", "choix_du_mode");
		// No navigation happens here; the fragment waits for selectModeEvent to reach
		// onModeSelected.
		viewModel.selectVerifMode(VerificationMode.VERIFICATION_MODE_POST_OFFICE);
	}

	@OnClick(R.id.helpLink)
	public void onClickHelpLink() {
		tracker.trackLinkClick("en_savoir_plus_sur_la_verification", "mode_de_verification", "choix_du_mode");
		NavigationHelper.openUrl(requireContext(),
				"https://support.example/besoin-d-aide#question-21");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The layout is inflated without being attached, and its cards are bound to fields in
		// onViewCreated.
		return inflater.inflate(2131558676, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view,
							  @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);

		// The view model is owned by this fragment, so the same instance comes back after a
		// configuration change.
		viewModel = new ViewModelProvider(this).get(IdVerifModeSelectionViewModel.class);
		tracker.trackScreen();

		final Bundle arguments = getArguments();
		if (arguments == null)
			throw new IllegalStateException("Fragment created without required arguments");

		// VERIFICATION_MODES must be a serialized VerificationConfig; a missing value throws rather
		// than showing both cards enabled.
		VerificationConfig verificationModes = (VerificationConfig) arguments.getSerializable("VERIFICATION_MODES");
		if (verificationModes == null)
			throw new IllegalStateException("Fragment created without required argument 'VERIFICATION_MODES'");

		// Each card's availability comes straight from the modes the server offers.
		viewModel.modeConfig = new ModeConfig();
		// modeConfig is replaced each time the view is created, so isAvailable reads the modes
		// from the current arguments.
		viewModel.modeConfig.config = verificationModes;
		atHomeCard.setAvailable(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_MEETING_POSTMAN));
		atPostOfficeCard.setAvailable(viewModel.isAvailable(VerificationMode.VERIFICATION_MODE_POST_OFFICE));

		viewModel.selectModeEvent.observe(getViewLifecycleOwner(), this::onModeSelected);
	}

	/** Once the post office mode is recorded, the map of the offices opens; a failure shows the error. */
	public void onModeSelected(Response response) {
		// A loading state only shows the loader and returns; for every other status, the loader is
		// hidden before acting.
		if (response.status == Response.Status.LOADING) {
			showLoading();
			return;
		}
		hideLoading();
		if (response.status == Response.Status.SUCCESS) {
			navigate(Routes.Destination.SIGNUP_STEP3_POST_OFFICE_MAP, true);
		} else {
			// Any status other than loading or success is handed to ModesObserver.showError
			// together with this fragment.
			ModesObserver.showError(this, response);
		}
	}
}
