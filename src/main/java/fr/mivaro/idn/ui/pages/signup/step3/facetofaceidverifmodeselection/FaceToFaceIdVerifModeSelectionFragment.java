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

import unnamed.ActionListener;
import unnamed.ActivityUtils;
import unnamed.BackCallback;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.FaceToFaceViewModel;
import unnamed.IntentUtils;
import unnamed.ModeRunnable;
import unnamed.ModeSelectionObserver;
import unnamed.ProgressStep;
import unnamed.VerificationModes;
import unnamed.ViewState;

/**
 * Lets the user choose face-to-face verification by postman at home or at a post office, limited
 * to the modes passed in.
 */
public class FaceToFaceIdVerifModeSelectionFragment extends BaseSignupFragment {

	public DateSelectionTracker tracker = new DateSelectionTracker(9);

	public FaceToFaceViewModel viewModel;

	@BindView(R.id.atPostOfficeCard)
	public IdVerifFaceToFaceMethodCard atPostOfficeCard;
	@BindView(R.id.atHomeCard)
	public IdVerifFaceToFaceMethodCard atHomeCard;

	@Override
	public void configureHeader(HeaderSecondary header) {
		header.setProgress(getProgress());
		header.setVariant(HeaderSecondary.Variant.PROGRESS);
		header.setOnBackClickListener(new ActionListener(tracker, (BackCallback) null));
	}

	@Override
	public int getProgress() {
		return ProgressStep.STEP3_FACE_TO_FACE_ID_VERIF_MODE_SELECTION.progress;
	}

	@OnClick(R.id.atHomeCard)
	public void onClickAtHomeCard() {
		tracker.trackClick("avec_le_facteur", "mode_de_verification", "choix_du_mode");
		navigate(Routes.Destination.SIGNUP_STEP3_POSTMAN_MEETING_ADDRESS_SEARCH, true);
	}

	@OnClick(R.id.atPostOfficeCard)
	public void onClickAtPostOfficeCard() {
		tracker.trackClick("en_bureau_de_poste", "mode_de_verification", "choix_du_mode");
		viewModel.state.setValue(ViewState.loading());
		// The post office choice is sent to the server off the main thread; the home choice
		// instead navigates to an address search.
		new Thread(new ModeRunnable(viewModel, 0)).start();
	}

	@OnClick(R.id.helpLink)
	public void onClickHelpLink() {
		tracker.trackLinkClick("en_savoir_plus_sur_la_verification", "mode_de_verification", "choix_du_mode");
		IntentUtils.openUrl(requireContext(),
				"https://support.example/besoin-d-aide#question-21");
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		return inflater.inflate(2131558676, container, false);
	}

	@Override
	public void onViewCreated(@NonNull View view,
							  @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		ButterKnife.bind(this, view);
		ActivityUtils.configure(requireActivity());

		viewModel = new ViewModelProvider(this).get(FaceToFaceViewModel.class);
		tracker.trackScreen();

		// Arguments are required; without them there is no way to know which modes are available,
		// so the fragment fails fast.
		final Bundle arguments = getArguments();
		if (arguments == null)
			throw new IllegalStateException("Fragment created without required arguments");

		// VERIFICATION_MODES must be a serialized VerificationModes; a missing value throws rather
		// than showing both cards enabled.
		VerificationModes verificationModes = (VerificationModes) arguments.getSerializable("VERIFICATION_MODES");
		if (verificationModes == null)
			throw new IllegalStateException("Fragment created without required argument 'VERIFICATION_MODES'");

		// Each card's availability comes straight from the server-provided flags.
		atHomeCard.setAvailable(verificationModes.verificationMode.meetingPostman);
		atPostOfficeCard.setAvailable(verificationModes.verificationMode.postOffice);

		// The observer is attached last, after the cards are configured, so state updates meet a
		// fully set up view.
		viewModel.state.observe(getViewLifecycleOwner(), new ModeSelectionObserver(this, this, viewModel));
	}
}
