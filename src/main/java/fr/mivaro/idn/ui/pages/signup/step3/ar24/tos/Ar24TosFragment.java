/*
 * Shows the AR24 terms step of signup: the header shows this step's progress and tracks back
 * clicks, and the understood button starts the terms request. The button sets tosEvent to loading,
 * then a background thread runs TosRunnable with the view model. Ar24TosObserver, registered in
 * onViewCreated, reacts to each tosEvent change.
 */
package fr.mivaro.idn.ui.pages.signup.step3.ar24.tos;

import fr.mivaro.idn.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import fr.mivaro.idn.ui.components.HeaderSecondary;

import unnamed.ActionListener;
import unnamed.Ar24TosObserver;
import unnamed.BaseSignupFragment;
import unnamed.DateSelectionTracker;
import unnamed.ProgressStep;
import unnamed.Response;
import unnamed.TosRunnable;

public class Ar24TosFragment extends BaseSignupFragment {

	public DateSelectionTracker tracker = new DateSelectionTracker(8, "cgu_ar24", "mode_de_verification", "choix_AR24");

	public Ar24TosViewModel viewModel;

	@Override
	public void configureHeader(HeaderSecondary header) {
		header.setProgress(getProgress());
		header.setVariant(HeaderSecondary.Variant.PROGRESS);
		header.setOnBackClickListener(new ActionListener(tracker, null));
	}

	@Override
	public int getProgress() {
		return ProgressStep.STEP3_AR24_TOS.getProgress();
	}

	@OnClick(R.id.understood_button)
	public void onClickButton() {
		tracker.trackClick("continuer_ar24", "mode_de_verification", "choix_AR24");
		// Loading is set before the thread starts, so the observer sees it ahead of any result.
		// setValue is valid here because click callbacks run on the main thread.
		viewModel.tosEvent.setValue(Response.loading());
		// The request runs off the main thread; the runnable is expected to post its outcome back
		// through viewModel.tosEvent.
		new Thread(new TosRunnable(viewModel)).start();
	}

	@Nullable
	@Override
	public View onCreateView(@NonNull LayoutInflater inflater,
							 @Nullable ViewGroup container,
							 @Nullable Bundle savedInstanceState) {
		// The view receives the same tracker instance as the fragment, so both report through one
		// tracker.
		return new Ar24TosView(requireContext(), tracker);
	}

	@Override
	public void onViewCreated(@NonNull View view,
							  @Nullable Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		tracker.trackScreen();
		ButterKnife.bind(this, view);

		viewModel = new ViewModelProvider(this).get(Ar24TosViewModel.class);
		viewModel.tosEvent.observe(getViewLifecycleOwner(), new Ar24TosObserver(this, this, viewModel));
	}
}
