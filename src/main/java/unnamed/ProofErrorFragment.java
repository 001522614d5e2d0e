package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.mivaro.idn.ui.utils.BaseViewModel;

public class ProofErrorFragment extends BaseFragment2 {
  public ProofErrorView errorView;
  public BaseViewModel viewModel;

  @Override
  public final void onViewCreated(View view, Bundle bundle) {
    super.onViewCreated(view, bundle);
    this.viewModel =
        new ViewModelFactory(this).get(BaseViewModel.class);
    // The proof that routed here. One in process (or on the step of one in verification) or failed shows
    // fixed text; any other state (rejected, cancelled, or the reason of a rejection) shows a mapped error.
    ProofState proof = this.viewModel.accountRepository.registrationForm.proof;
    boolean inProcess = proof.isPrestationInProcess() || NavigableActivity.getStep(this) == NavigableActivity.StepType.SIGNUP_STEP2_PVID_SUCCESS;
    if (!inProcess && !proof.isPrestationFailed()) {
      PvidError error;
      // Maps the proof's simplified state to the error shown
      switch (proof.simplifiedState == null ? "" : proof.simplifiedState) {
        // Each case picks string resources for the title, an optional subtitle (0 means none) and
        // the body, plus an error type. Some cases also name the button's label.
        case "documentNotConform":
          error = new PvidError(2131886926, 0, 2131886925, PvidError.ErrorType.OTHER, 2131886924);
          break;
        case "identificationBadQuality":
          error = new PvidError(2131886935, 0, 2131886923, PvidError.ErrorType.OTHER);
          break;
        case "identificationFailed":
          error = new PvidError(2131886935, 0, 2131886934, PvidError.ErrorType.OTHER);
          break;
        case "documentNotAuthorized":
          error = new PvidError(2131886939, 2131886937, 2131886936, PvidError.ErrorType.DOC_PROBLEM);
          break;
        case "documentEmittingCountryNotValid":
          error = new PvidError(2131886939, 2131886938, 2131886936, PvidError.ErrorType.DOC_PROBLEM);
          break;
        case "documentRecordNotValid":
          error = new PvidError(2131886939, 0, 2131886932, PvidError.ErrorType.OTHER);
          break;
        case "documentNotValid":
          error = new PvidError(2131886939, 0, 2131886936, PvidError.ErrorType.DOC_PROBLEM);
          break;
        // A document that is not original and a damaged document show the same error.
        case "documentNotOriginal":
        case "documentDamaged":
          error = new PvidError(2131886939, 0, 2131886927, PvidError.ErrorType.DOC_NOT_CLEAR);
          break;
        case "biometrieFailed":
          error = new PvidError(2131886939, 0, 2131886928, PvidError.ErrorType.OTHER);
          break;
        case "documentIdentificationBadQuality":
          error = new PvidError(2131886935, 0, 2131886921, PvidError.ErrorType.OTHER);
          break;
        case "majorityFailed":
          error = new PvidError(2131886929, 0, 0, PvidError.ErrorType.OTHER, 2131886493);
          break;
        // Any unlisted rejection state falls back to the generic failure text, the same strings
        // shown for a failed proof below.
        default:
          error = new PvidError(2131886930, 0, 2131886922, PvidError.ErrorType.OTHER);
          break;
      }
      errorView.setPvidError(error);
    } else {
      if (inProcess) {
        errorView.setTitle(getString(2131886423));
        errorView.setInfoTextView(getString(2131886422));
      } else {
        if (proof.isPrestationFailed()) {
          errorView.setTitle(getString(2131886930));
          errorView.setInfoTextView(getString(2131886922));
        }
      }
    }
    // The listener is attached in every branch.
    errorView.binding.actionButton.setOnClickListener(
        new ClickHandler2(21, this));
  }

  @Override
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
    // The view is created here, so errorView is only usable from onViewCreated onward.
    errorView = new ProofErrorView(getContext());
    return errorView;
  }
}
